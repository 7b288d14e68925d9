// Stands in for the MaterialSearchView library's toolbar search view.
package com.miguelcatalan.materialsearchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Submitting calls onQueryTextSubmit even for an empty query and ignores what it returns, unlike
 * the library, which skips a blank query and closes the search when the listener returns false.
 */
class MaterialSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewShown()
        fun onSearchViewClosed()
    }

    val input = EditText(context)
    private var queryListener: OnQueryTextListener? = null
    private var searchListener: SearchViewListener? = null

    init {
        visibility = GONE
        setBackgroundColor(-1)
        input.isSingleLine = true
        addView(input)
        val close = TextView(context)
        close.text = "\u2715"
        close.setOnClickListener { closeSearch() }
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        input.setOnEditorActionListener { _, _, _ -> queryListener?.onQueryTextSubmit(input.text.toString()); true }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                queryListener?.onQueryTextChange(s.toString())
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun setMenuItem(item: MenuItem) {
        item.setOnMenuItemClickListener { showSearch(); true }
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        queryListener = listener
    }

    fun setOnSearchViewListener(listener: SearchViewListener) {
        searchListener = listener
    }

    fun showSearch() {
        visibility = VISIBLE
        input.requestFocus()
        searchListener?.onSearchViewShown()
    }

    fun closeSearch() {
        input.text.clear()
        visibility = GONE
        searchListener?.onSearchViewClosed()
    }
}
