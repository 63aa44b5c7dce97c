/*
 * Cast target of the generated component; injectCheckList injects the checklist screen.
 */
package app.widget;

public interface CheckListInjectable {
    void injectCheckList();
}
