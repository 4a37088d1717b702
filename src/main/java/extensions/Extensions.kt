/*
 * click adapts a no-argument lambda; show and gone set a binding root's visibility.
 */
package extensions

import android.view.View
import androidx.databinding.ViewDataBinding

fun View.click(action: () -> Unit) = setOnClickListener { action() }

fun ViewDataBinding.show() {
    root.visibility = View.VISIBLE
}

fun ViewDataBinding.gone() {
    root.visibility = View.GONE
}
