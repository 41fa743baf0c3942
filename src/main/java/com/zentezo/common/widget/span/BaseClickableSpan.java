package com.zentezo.common.widget.span;

import android.text.style.ClickableSpan;

/**
 * A clickable part of a text; subclasses supply onClick. The text keeps the default link look.
 */
public abstract class BaseClickableSpan extends ClickableSpan {
}
