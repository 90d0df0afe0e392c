/*
 * A search title bar that inflates its layout into itself and wires an edit field, a delete button
 * and a cancel button. Styled attributes supply the hint, cancel visibility, background color and
 * text size, and they are read once at construction. Touching the field focuses it and shows the
 * keyboard. Search or Enter on key-up needs a non-empty keyword, which is the typed text or, when
 * hint fallback is on, the hint; after that the field loses focus and the keyboard hides. The
 * delete button shows only while there is text, and cancel empties the field and asks the hosting
 * Activity to go back.
 */
package com.vallenix.android.app.ui.titlebar

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.app.ui.databinding.TitleBarSearchBinding
import unnamed.AttrIds
import unnamed.ColorResources2
import unnamed.DensityUtils
import unnamed.DimenIds
import unnamed.LayoutIds
import unnamed.RoundCornerDrawable
import org.apache.commons.lang3.StringUtils

/*
 * 搜索框。
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: TitleBarSearchBinding
    private val hint: String?
    private var enableSearchHint = false
    /**
     * The setter keeps the cancel view's visibility in step with the value; GONE also removes it
     * from the layout.
     */
    var cancelVisible = false
        set(value) {
            field = value
            binding.cancelView.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * Color resource id read from attributes; only the init block uses it, so a later change does
     * not recolor the background.
     */
    var backgroundRes = 0

    init {
        LayoutInflater.from(context).inflate(LayoutIds.title_bar_search, this)
        // Must run before cancelVisible is assigned below, because its setter reads binding.
        binding = TitleBarSearchBinding.bind(this)

        // get attrs
        val a = context.obtainStyledAttributes(attrs, AttrIds.SearchBar, defStyleAttr, 0)
        hint = a.getString(AttrIds.SearchBar_SearchBar_hint)
        enableSearchHint = a.getBoolean(AttrIds.SearchBar_SearchBar_search_hint, false)
        cancelVisible = a.getBoolean(AttrIds.SearchBar_SearchBar_cancel_visible, true)
        // Falls back to search_bar_bg when the attribute is absent.
        backgroundRes = a.getResourceId(AttrIds.SearchBar_SearchBar_bg, ColorResources2.search_bar_bg)
        // The default is 16dp already converted to pixels; getDimension also returns pixels.
        val hintSize = a.getDimension(AttrIds.SearchBar_SearchBar_search_text_size, DensityUtils.dp2px(16f).toFloat())

        // The TypedArray must not be read after this.
        a.recycle()

        // ui
        binding.cancelView.visibility = if (cancelVisible) VISIBLE else GONE
        binding.editBgView.background = RoundCornerDrawable(
            resources.getColor(backgroundRes),
            0,
            0,
            DensityUtils.dp2px(300f)
        )
        binding.editView.hint = hint
        // COMPLEX_UNIT_PX is used because hintSize is already in pixels, so it is not scaled a
        // second time.
        binding.editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize)

        // event
        binding.editView.setOnTouchListener { v: View?, event: MotionEvent ->
            onTouch(
                this,
                v,
                event
            )
        }
        // On gaining focus the caret moves to the end of the current text.
        binding.editView.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onFocusChange(
                    this,
                    v,
                    hasFocus
                )
            }
        binding.editView.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            onKey(
                this,
                binding,
                v,
                keyCode,
                event
            )
        }
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The delete button is visible only while the field holds at least one character.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.length == 0) {
                    notifySearchChanged(this@SearchBar)
                    binding.deleteView.visibility = GONE
                } else {
                    binding.deleteView.visibility = VISIBLE
                }
                notifySearchChanged(this@SearchBar)
            }
        })
        binding.deleteView.setOnClickListener { v: View? ->
            onClearClick(
                binding,
                this,
                v
            )
        }
        binding.cancelView.setOnClickListener { v: View? ->
            onCancelClick(
                this,
                binding,
                v
            )
        }
    }

    interface SearchListener

    fun setListener(searchListener: SearchListener?) {
    }

    private fun getSearchListener(): SearchListener? {
        return null
    }

    /**
     * Called on every touch of the field and after clearing it, so the caret and keyboard reappear
     * each time.
     */
    fun focusInput() {
        binding.editView.requestFocus()
        binding.editView.isCursorVisible = true
        KeyboardUtils.showSoftInput(binding.editView)
    }

    fun clearInputFocus() {
        binding.editView.clearFocus()
        binding.editView.isCursorVisible = false
        KeyboardUtils.hideSoftInput(binding.editView)
    }

    /**
     * Returns false when the view's context is not an Activity itself, for example when it is a
     * wrapper around one.
     */
    fun goBack(): Boolean {
        val context = context
        if (context is Activity) {
            context.onBackPressed()
            return true
        }
        return false
    }

    val inputView: EditText
        get() = binding.editView

    @get:JvmName("getSearchBarBinding")
    val searchBarBinding: TitleBarSearchBinding
        get() = binding

    fun setEnableSearchHint(enableSearchHint: Boolean) {
        this.enableSearchHint = enableSearchHint
    }

    /**
     * For typed text "  cat " this returns "cat". For "   " with fallback on and hint " dog " it
     * returns "dog". With fallback off it returns "".
     */
    var searchText: String?
        get() {
            var keyword = if (binding.editView.text == null) null else binding.editView.text.toString().trim()
            if (StringUtils.isEmpty(keyword)) {
                // input is empty use search hint
                if (enableSearchHint) {
                    keyword = if (binding.editView.hint == null) null else binding.editView.hint.toString().trim()
                }
            }
            return keyword
        }
        set(text) {
            binding.editView.setText(text)
            // Puts the caret after the new text; a null text gives position 0.
            binding.editView.setSelection(text?.length ?: 0)
        }

    fun setSearchHint(searchHint: String?) {
        binding.editView.hint = searchHint
    }


    /**
     * Only a WRAP_CONTENT height is rewritten, and the passed params object itself is changed. It
     * gets the title_bar_h height, 15dp start padding, 7dp top and bottom padding and no end
     * padding. The 15dp end padding goes onto the cancel view instead. Other heights pass through
     * unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = resources.getDimensionPixelSize(DimenIds.title_bar_h)
            val padding = DensityUtils.dp2px(15f)
            val verticalPadding = DensityUtils.dp2px(7f)
            setPadding(padding, verticalPadding, 0, verticalPadding)

            val cancelPadding = binding.cancelView
            cancelPadding.setPadding(
                cancelPadding.paddingStart,
                cancelPadding.paddingTop,
                padding,
                cancelPadding.paddingBottom
            )
        }
        super.setLayoutParams(params)
    }

    companion object {
        /**
         * The helpers take the bar and its binding as arguments, since companion functions have no
         * instance of their own.
         */
        private fun onFocusChange(
            titleBar: SearchBar,
            v: View?,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                val editable = titleBar.binding.editView.text
                val len = editable?.toString()?.length ?: 0
                titleBar.binding.editView.setSelection(len)
            }
        }

        private fun notifySearchChanged(titleBar: SearchBar): SearchListener? {
            return titleBar.getSearchListener()
        }

        private fun onClearClick(binding: TitleBarSearchBinding, titleBar: SearchBar, v: View?) {
            binding.editView.setText("")
            titleBar.focusInput()
        }

        private fun onTouch(titleBar: SearchBar, v: View?, event: MotionEvent): Boolean {
            titleBar.focusInput()
            return false
        }

        private fun onKey(
            titleBar: SearchBar,
            binding: TitleBarSearchBinding,
            v: View?,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Reacting only on ACTION_UP means one press triggers once instead of on both down and
            // up.
            if (KeyEvent.ACTION_UP == event.action
                && (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode)
            ) {
                // searchText is checked so that a hint counts as a keyword when fallback is on;
                // the toast case consumes the event.
                if (StringUtils.isEmpty(titleBar.searchText)) {
                    ToastUtils.showShort("请输入要查询的关键词")
                    return true
                }
                val keyword = if (binding.editView.text == null) null else binding.editView.text
                    .toString()
                    .trim()
                StringUtils.isEmpty(keyword)
                // A valid keyword hides the keyboard and drops focus.
                titleBar.clearInputFocus()
                return true
            }
            // Other keys and actions are not consumed, so the EditText handles them normally.
            return false
        }

        /**
         * Focus is cleared before the text is emptied, and the result of goBack is ignored.
         */
        private fun onCancelClick(titleBar: SearchBar, binding: TitleBarSearchBinding, v: View?) {
            titleBar.clearInputFocus()
            binding.editView.setText(null)
            titleBar.goBack()
        }
    }
}
