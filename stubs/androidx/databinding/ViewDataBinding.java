// Stand-in for the databinding runtime (not served here), under the obfuscated names the bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** The binding that includes this one, or null. */
    public ViewDataBinding t;
    private final View root;
    private LifecycleOwner lifecycleOwner;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Executes the bindings. */
    public abstract void j0();

    /** Whether bindings are pending. */
    public abstract boolean m0();

    /** Marks everything pending. */
    public abstract void n0();

    public void k0() {
        if (m0()) {
            j0();
        }
    }

    /** Requests a rebind: the outermost binding runs it on the UI thread, at once while detached. */
    public void q0() {
        if (t != null) {
            t.q0();
        } else if (root.isAttachedToWindow()) {
            root.post(this::k0);
        } else {
            k0();
        }
    }

    public void r0(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /**
     * The views of a layout by index: the root at 0, views tagged binding_N at N, views with an id
     * at the SparseIntArray's index, and included layouts' bindings at the indexes includes gives.
     */
    public static Object[] p0(b bindingComponent, View root, int count, c_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void map(b component, View view, int index, Object[] bindings, c_2 includes, SparseIntArray ids) {
        if (index >= 0) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup group)) {
            return;
        }
        String[] names = index >= 0 ? includes.a[index] : null;
        children:
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            Object tag = child.getTag();
            for (int j = 0; names != null && j < names.length; j++) {
                if (("layout/" + names[j] + "_0").equals(tag)) {
                    bindings[includes.b[index][j]] = DataBindingUtil.bind(component, child, includes.c[index][j]);
                    continue children;
                }
            }
            int childIndex = tag instanceof String s && s.startsWith("binding_")
                    ? Integer.parseInt(s.substring(8)) : ids.get(child.getId(), -1);
            map(component, child, childIndex, bindings, includes, ids);
        }
    }

    /** The layouts included under each bound view: names, binding indexes and layout ids. */
    public static class c_2 {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;

        public c_2(int size) {
            a = new String[size][];
            b = new int[size][];
            c = new int[size][];
        }
    }
}
