package app.di;

/**
 * Abstract base that implements two framework interfaces and adds no members.
 */
public abstract class BaseStateComponent implements z6.b_2.b_3, a7.a_2 {
}
