package app.settings.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydetro.record.R
import m0.F0_2
import m0.j1_2

class ReflectiveViewAdapter : F0_2() {

    /**
     * Always exactly one separator row.
     */
    override fun b() = 1

    override fun j(holder: m0.j1_2, position: Int) = Unit

    override fun l(type: Int, parent: RecyclerView): m0.j1_2 {
        val context = parent.context
        //反射创建控件
        val separatorClass = Class.forName(context.resources.getString(R.string.separator_activity))
        val separatorConstructor = separatorClass.getConstructor(Context::class.java)
        val separatorInstance = separatorConstructor.newInstance(context)
        return SeparatorViewHolder(separatorInstance as View)
    }
}
