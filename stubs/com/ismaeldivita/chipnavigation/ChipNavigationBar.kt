// Stands in for the ChipNavigationBar library's bottom bar.
package com.ismaeldivita.chipnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.mitabex.wallpaper.R

class ChipNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun interface OnItemSelectedListener {
        fun onItemSelected(id: Int)
    }

    private var listener: OnItemSelectedListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar)
        val menu = PopupMenu(context, this).menu
        MenuInflater(context).inflate(a.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0), menu)
        a.recycle()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Every chip is a text view that always shows its title and no icon, unlike the
            // library, whose chips show icons and reveal the title only when selected.
            val chip = TextView(context)
            chip.id = item.itemId
            chip.text = item.title
            chip.gravity = android.view.Gravity.CENTER
            chip.setPadding(0, 24, 0, 24)
            chip.setBackgroundResource(R.drawable.chip_background)
            chip.setOnClickListener { setItemSelected(item.itemId, true, true) }
            addView(chip, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    fun setItemSelected(id: Int, selected: Boolean, dispatch: Boolean) {
        for (i in 0 until childCount) {
            val chip = getChildAt(i)
            if (chip.id == id) chip.isSelected = selected else if (selected) chip.isSelected = false
        }
        if (dispatch) listener?.onItemSelected(id)
    }
}
