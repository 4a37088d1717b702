/*
 * A no-argument action that ControlItem passes to handleClick on every tap.
 */
package controlbase;

public interface ItemCallback {
    void onItemAction();
}
