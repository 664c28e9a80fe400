/*
 * Shows a single row whose view class is named by a string resource and built by reflection
 * through its Context constructor.
 */
package app.settings.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydetro.record.R

class ReflectiveViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val context = parent.context
        //反射创建控件
        val separatorClass = Class.forName(context.resources.getString(R.string.separator_activity))
        val separatorConstructor = separatorClass.getConstructor(Context::class.java)
        val separatorInstance = separatorConstructor.newInstance(context)
        return SeparatorViewHolder(separatorInstance as View)
    }
}
