/*
 * Component type that exposes assisted view-model factories through KeyedViewModelFactory's
 * provider interface.
 */
package app.di;

import app.viewmodel.KeyedViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseStateComponent implements KeyedViewModelFactory.AssistedFactoriesProvider, GeneratedComponent {
}
