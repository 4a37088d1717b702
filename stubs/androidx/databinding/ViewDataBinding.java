// Stand-in for the databinding runtime (not served here): the members the bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** The binding that includes this one, or null. */
    public ViewDataBinding containingBinding;
    private final View root;
    private LifecycleOwner lifecycleOwner;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Executes the bindings. */
    public abstract void executeBindings();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Marks everything pending. */
    public abstract void invalidateAll();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Requests a rebind: the outermost binding runs it on the UI thread, at once while detached. */
    public void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else if (root.isAttachedToWindow()) {
            root.post(this::executePendingBindings);
        } else {
            executePendingBindings();
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /**
     * The views of a layout by index: the root at 0, views tagged binding_N at N, views with an id
     * at the SparseIntArray's index, and included layouts' bindings at the indexes includes gives.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count, IncludedLayouts includes,
                                       SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, int index, Object[] bindings, IncludedLayouts includes,
                            SparseIntArray ids) {
        if (index >= 0) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup group)) {
            return;
        }
        String[] names = index >= 0 ? includes.layouts[index] : null;
        children:
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            Object tag = child.getTag();
            for (int j = 0; names != null && j < names.length; j++) {
                if (("layout/" + names[j] + "_0").equals(tag)) {
                    bindings[includes.indexes[index][j]] = DataBindingUtil.bind(component, child, includes.layoutIds[index][j]);
                    continue children;
                }
            }
            int childIndex = tag instanceof String s && s.startsWith("binding_")
                    ? Integer.parseInt(s.substring(8)) : ids.get(child.getId(), -1);
            map(component, child, childIndex, bindings, includes, ids);
        }
    }

    /** The layouts included under each bound view: names, binding indexes and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int size) {
            layouts = new String[size][];
            indexes = new int[size][];
            layoutIds = new int[size][];
        }
    }
}
