package com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.normalmodel;

import com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.removemodel.IRemovePresenter;

/**
 * Callbacks the normal-mode preview pushes to its view; the same as the remove mode's: title,
 * state flags, progress text, list refresh and bar visibility.
 */
public interface INormalPresenter extends IRemovePresenter {
}
