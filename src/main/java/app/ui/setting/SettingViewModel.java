/*
 * Empty subclass of BaseViewModel; all of its behaviour comes from the base class.
 */
package app.ui.setting;

import ji.common.ui.BaseViewModel;

public final class SettingViewModel extends BaseViewModel {
}
