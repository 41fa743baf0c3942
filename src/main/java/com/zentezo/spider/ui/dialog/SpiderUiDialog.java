/*
 * Builds a dialog fragment whose window holds one inflated base layout with three slots, filled by
 * optional title, content and footer modules. The Builder collects settings and copies them onto a
 * new fragment, and GlobalConfig keeps shared static defaults that both classes read when their
 * fields are initialized. After show() adds the fragment through a transaction, onCreateDialog
 * picks a creator from dialogType, fills the slots, applies gravity, animation and cancel rules,
 * and hands the root view to the creator. onStart then forwards to that creator, onDismiss reports
 * to the dismiss listener, and onDestroyView removes the fragment from the activity's manager.
 */
package com.zentezo.spider.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Px;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.ui.R;
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect;
import com.zentezo.spider.ui.dialog.bottom.BottomDialogCreator;
import com.zentezo.spider.ui.dialog.classic.ClassicDialogCreator;
import com.zentezo.spider.ui.dialog.structure.iContent.SpiderUiIDialogContent;
import com.zentezo.spider.ui.dialog.structure.iFooter.SpiderUiIDialogFooter;
import com.zentezo.spider.ui.dialog.structure.iTitle.SpiderUiIDialogTitle;
import com.zentezo.spider.ui.util.SpiderUiUtil;

import java.lang.reflect.Field;
import java.util.HashMap;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A compound Dialog(title[optional]+content+footer[optional]) based on AlertDialog
 * Highly customized: Inheriting {@link SpiderUiIDialogTitle}, {@link SpiderUiIDialogContent} for creating custom title/content,
 * and support different styles(or themes) , you can customize the styles of the Dialog
 * and modify more configurations by inheriting {@link SpiderUiDialog}
 *
 * <br/></br>
 *
 * 基于AlertDialog封装的复合对话框(title[可选]+content+footer[可选])
 * 高度可定制: 继承{@link SpiderUiIDialogTitle}, {@link SpiderUiIDialogContent}可自定义title/content，并支持多种风格(或主题)，你可以
 * 自定义Dialog的风格, 通过继承SpiderUiDialog可以修改更多的配置
 */
public class SpiderUiDialog extends AppCompatDialogFragment {

    /**
     * Content module. When null, the content slot is hidden. Otherwise it receives this fragment
     * and references to the other two modules before its view is built.
     */
    public SpiderUiIDialogContent spiderUiIDialogContent;

    /**
     * Footer module. It is wired the same way as the content module, and its slot is hidden when
     * it is null.
     */
    public SpiderUiIDialogFooter spiderUiIDialogFooter;

    /**
     * set the title of the Dialog
     * <br></br>
     * 设置对话框标题
     */
    public SpiderUiIDialogTitle spiderUiIDialogTitle;

    /**
     * set whether to disable the open/close animation
     * default is open
     *
     * <br></br>
     * 设置是否禁用打开/关闭动画, 默认为开启动画
     */
    public boolean noAnimation;

    /**
     * Read only when dialogType is 0: 0 sets center gravity, 1 bottom and 2 top. Any other value
     * leaves the window's gravity as the creator set it.
     */
    public int dialogPosition;

    /**
     * 0 selects ClassicDialogCreator and 1 selects BottomDialogCreator. Any other value, such as
     * 2, falls back to ClassicDialogCreator, but only type 0 gets position gravity and the
     * animation style.
     */
    public int dialogType;

    /**
     * Used only when customBackground is true. It may be null, which leaves the base layout with
     * no background.
     */
    public Drawable dialogBackground;

    /**
     * When false, the root gets a white rounded drawable built from dialogCornerRadius instead of
     * dialogBackground.
     */
    public boolean customBackground;

    /**
     * Theme resource passed to the creator's createDialog. It has to be set before onCreateDialog
     * runs to take effect.
     */
    public int dialogStyle = R.style.SpiderCommonDialogStyle;

    /**
     * A fragment created without the builder still reads these global defaults, but its margin
     * starts as an empty SpiderDialogDirectionRect, not the global default margin.
     */
    public boolean outCancelable = GlobalConfig.INSTANCE.getDefaultOutCancelable();

    /**
     * Passed to setCancelable and also checked by the key listener, which consumes the back key
     * when this is false.
     */
    public boolean backCancelable = GlobalConfig.INSTANCE.getDefaultBackCancelable();

    /**
     * Called with this fragment from the dialog's show listener. A null value is skipped.
     */
    public Function1<? super SpiderUiDialog, Unit> onShowListener;

    /**
     * Called with this fragment after the superclass has handled the dismissal. A null value is
     * skipped.
     */
    public Function1<? super SpiderUiDialog, Unit> onDismissListener;

    /**
     * Pixel height forced onto the content view only. 0 means WRAP_CONTENT, and any other value is
     * used as is, so -1 equals MATCH_PARENT.
     */
    public int fixedHeight;

    /**
     * Used as view spacing only when the created dialog is an AlertDialog. Other dialog types
     * ignore it.
     */
    public SpiderDialogDirectionRect dialogMargin = new SpiderDialogDirectionRect();

    /**
     * Applied as padding on the container view after the content has been attached to the dialog.
     */
    public SpiderDialogDirectionRect dialogPadding = new SpiderDialogDirectionRect();

    /**
     * Pixel radius used only for the default white background.
     */
    public int dialogCornerRadius = GlobalConfig.INSTANCE.getDefaultDialogCornerRadius();

    /**
     * Found inside the base layout during onCreateDialog, so it stays null until then. It is
     * exposed through getContainerView.
     */
    public View mContainerView;

    /**
     * Created in onCreateDialog, given the root view at its end, and called again from onStart.
     */
    public ISpiderUiDialogCreator spiderDialogCreator;

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodTracer.start(44518);
        // A new creator is made on every call, for example dialogType 2 gives a
        // ClassicDialogCreator.
        spiderDialogCreator = dialogType == 0 ? new ClassicDialogCreator() : dialogType == 1 ? new BottomDialogCreator() : new ClassicDialogCreator();
        Dialog dialog = spiderDialogCreator.createDialog(requireContext(), dialogStyle);
        // Inflated with no parent. The background chosen below goes on this root, not on the
        // window.
        View content = View.inflate(getContext(), R.layout.spider_ui_dialog_base_layout, null);
        if (customBackground) {
            content.setBackground(dialogBackground);
        } else {
            content.setBackground(SpiderUiUtil.INSTANCE.createRoundDrawable(SpiderUiUtil.INSTANCE.getColor(android.R.color.white), dialogCornerRadius));
        }
        mContainerView = content.findViewById(R.id.spider_dialog_container);
        LinearLayout llTitle = content.findViewById(R.id.ll_title);
        LinearLayout llContent = content.findViewById(R.id.ll_content);
        LinearLayout llFooter = content.findViewById(R.id.ll_footer);
        // Each module receives the fragment first, before the cross references and before getView,
        // so it can use the fragment when building its view.
        if (spiderUiIDialogTitle != null) {
            spiderUiIDialogTitle.getDialog(this);
        }
        if (spiderUiIDialogContent != null) {
            spiderUiIDialogContent.getDialog(this);
        }
        if (spiderUiIDialogFooter != null) {
            spiderUiIDialogFooter.getDialog(this);
        }
        // Give each module a reference to the other modules
        // 给予各个模块到其他模块的引用
        if (spiderUiIDialogTitle != null) {
            spiderUiIDialogTitle.getDialogContent(spiderUiIDialogContent);
        }
        if (spiderUiIDialogTitle != null) {
            spiderUiIDialogTitle.getDialogFooter(spiderUiIDialogFooter);
        }
        if (spiderUiIDialogContent != null) {
            spiderUiIDialogContent.getDialogTitle(spiderUiIDialogTitle);
        }
        if (spiderUiIDialogContent != null) {
            spiderUiIDialogContent.getDialogFooter(spiderUiIDialogFooter);
        }
        if (spiderUiIDialogFooter != null) {
            spiderUiIDialogFooter.getDialogTitle(spiderUiIDialogTitle);
        }
        if (spiderUiIDialogFooter != null) {
            spiderUiIDialogFooter.getDialogContent(spiderUiIDialogContent);
        }
        // If the context is gone, the slot is hidden instead of getting a view.
        if (spiderUiIDialogTitle != null) {
            Context cxt = getContext();
            if (cxt != null) {
                // getView must return a view that already has layout params, since they are read
                // below without a null check.
                View view = spiderUiIDialogTitle.getView(cxt, llContent);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Zero, MATCH_PARENT (-1) and WRAP_CONTENT (-2) all become WRAP_CONTENT, so a
                // title view asking for -1 only wraps its height. A positive pixel height is kept.
                if (layoutParams.height <= 0) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                view.setLayoutParams(layoutParams);
                llTitle.addView(view);
            } else {
                llTitle.setVisibility(View.GONE);
            }
        } else {
            llTitle.setVisibility(View.GONE);
        }
        if (spiderUiIDialogContent != null) {
            Context cxt = getContext();
            if (cxt != null) {
                View view = spiderUiIDialogContent.getView(cxt, llContent);
                // The content view is added first, and then its height is overridden
                // unconditionally: fixedHeight 0 gives WRAP_CONTENT, and fixedHeight 600 gives a
                // 600 px view whatever height the module set.
                llContent.addView(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = fixedHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : fixedHeight;
                view.setLayoutParams(layoutParams);
            } else {
                llContent.setVisibility(View.GONE);
            }
        } else {
            llContent.setVisibility(View.GONE);
        }
        if (spiderUiIDialogFooter != null) {
            Context ctx = getContext();
            if (ctx != null) {
                // The footer height is normalized exactly as the title's is: non-positive heights
                // become WRAP_CONTENT.
                View view = spiderUiIDialogFooter.getView(ctx, llContent);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams.height <= 0) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                view.setLayoutParams(layoutParams);
                llFooter.addView(view);
            } else {
                llFooter.setVisibility(View.GONE);
            }
        } else {
            llFooter.setVisibility(View.GONE);
        }
        // Gravity and the animation style are applied only for the classic type. Other types keep
        // whatever window setup their creator gave them.
        if (dialogType == 0) {
            switch (dialogPosition) {
                case 0:
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setGravity(Gravity.CENTER);
                    }
                    break;
                case 1:
                    Window windowBottom = dialog.getWindow();
                    if (windowBottom != null) {
                        windowBottom.setGravity(Gravity.BOTTOM);
                    }
                    break;
                case 2:
                    Window windowTop = dialog.getWindow();
                    if (windowTop != null) {
                        windowTop.setGravity(Gravity.TOP);
                    }
                    break;
            }
            // When noAnimation is true, the window keeps the animations that come from its theme.
            if (!noAnimation) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.spider_ui_center_dialog_anim_style);
                }
            }
        }
        // The listener is read when the dialog is shown, not now, so a listener assigned after
        // creation is still called.
        dialog.setOnShowListener(dialogInterface -> {
            MethodTracer.start(44144);
            if (onShowListener != null) {
                onShowListener.invoke(this);
            }
            MethodTracer.end(44144);
        });
        // Touch-outside cancelling and back-key cancelling are configured separately, so one can
        // be on while the other is off.
        dialog.setCanceledOnTouchOutside(outCancelable);
        dialog.setCancelable(backCancelable);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            MethodTracer.start(44115);
            // The key action is not checked, so both down and up back events are consumed when
            // backCancelable is false. Returning false passes every other key on, and end is
            // called before each return so every start has a matching end.
            if (!backCancelable && keyCode == KeyEvent.KEYCODE_BACK) {
                MethodTracer.end(44115);
                return true;
            }
            MethodTracer.end(44115);
            return false;
        });
        // AlertDialog.setView takes the four margin values as pixel spacing around the view. Any
        // other dialog gets the bare content view.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setView(content, dialogMargin.getLeft(), dialogMargin.getTop(), dialogMargin.getRight(), dialogMargin.getBottom());
        } else {
            dialog.setContentView(content);
        }
        // Padding goes on the inner container, so it sits inside the background drawn on the root.
        if (mContainerView != null) {
            mContainerView.setPadding(dialogPadding.getLeft(), dialogPadding.getTop(), dialogPadding.getRight(), dialogPadding.getBottom());
        }
        // The creator receives the root view only after it has been attached to the dialog.
        spiderDialogCreator.setView(content);
        MethodTracer.end(44518);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.start(44525);
        // Remove this fragment from the activity's fragment manager; failures are ignored
        try {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        FragmentTransaction remove = fragmentTransaction.remove(this);
                        if (remove != null) {
                            remove.commit();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // The removal transaction is committed before the superclass tears down the view. After
        // that the cached view lookups are cleared so they do not outlive the view.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
        MethodTracer.end(44525);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        MethodTracer.start(44524);
        // The superclass runs first, so the listener fires after the fragment's own dismissal
        // handling.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.invoke(this);
        }
        MethodTracer.end(44524);
    }

    @Override
    public void onStart() {
        MethodTracer.start(44520);
        super.onStart();
        // This needs onCreateDialog to have assigned the creator already. If it is still null,
        // this call throws a NullPointerException.
        spiderDialogCreator.onStart();
        MethodTracer.end(44520);
    }

    /**
     * Sets DialogFragment's private show-state fields through reflection, then adds this fragment
     * and commits allowing state loss; any failure is swallowed
     * <br/></br>
     * 通过反射修改DialogFragment的显示状态字段，然后添加并提交(允许状态丢失)，失败时忽略
     */
    @Override
    public void show(@Nullable FragmentManager manager, @Nullable String tag) {
        MethodTracer.start(44522);
        try {
            Result.Companion companion = Result.Companion;
            // Both fields are written before the transaction, so the state reads as shown. If
            // either reflective write throws, control jumps to the catch and the fragment is never
            // added.
            reflectModifyField("mDismissed", false);
            reflectModifyField("mShownByMe", true);
            Integer constructorImpl = null;
            // A null manager or transaction skips the add, but the two fields above have already
            // been changed.
            if (manager != null) {
                FragmentTransaction ft = manager.beginTransaction();
                if (ft != null) {
                    ft.add(this, tag);
                    // Allowing state loss means a call made after the activity saved its state
                    // does not throw. The returned commit id is not used.
                    constructorImpl = ft.commitAllowingStateLoss();
                }
            }
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            // The throwable is wrapped in a failure value that nothing reads, so the caller gets
            // no sign that showing failed.
            ResultKt.createFailure(throwable);
        }
        MethodTracer.end(44522);
    }

    /**
     * The field is looked up on DialogFragment itself, because getDeclaredField only finds fields
     * declared on that exact class. A missing name throws NoSuchFieldException.
     */
    private void reflectModifyField(String fieldName, boolean value) throws IllegalAccessException, NoSuchFieldException {
        MethodTracer.start(44527);
        Field declaredField = DialogFragment.class.getDeclaredField(fieldName);
        Intrinsics.checkExpressionValueIsNotNull(declaredField, "declaredField");
        declaredField.setAccessible(true);
        // The boolean is boxed and unboxed again by Field.set into the target field. Accessibility
        // is switched back off afterwards.
        declaredField.set(this, value);
        declaredField.setAccessible(false);
        MethodTracer.end(44527);
    }

    public final int getDialogStyle() {
        return this.dialogStyle;
    }

    /**
     * Only takes effect before onCreateDialog, which is where the style is read.
     */
    public final void setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    public final int getDialogType() {
        return this.dialogType;
    }

    /**
     * Changing the type after the dialog exists does not replace the creator that was already
     * built.
     */
    public final void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    @Nullable
    public final View getContainerView() {
        // Null until onCreateDialog has inflated the layout.
        return this.mContainerView;
    }

    /**
     * Builder for SpiderUiDialog
     */
    public static final class Builder {

        public Drawable dialogBackground;

        /**
         * setDialogBackground sets this to true even for a null drawable.
         */
        public boolean customBackground;

        public SpiderUiIDialogTitle title;

        public SpiderUiIDialogContent content;

        public SpiderUiIDialogFooter footer;

        /**
         * This value is copied to the fragment and only applies when dialogType is 0.
         */
        public int dialogPosition;

        public int dialogType;

        public boolean noAnimation;

        public int dialogStyle = R.style.SpiderCommonDialogStyle;

        public boolean outCancelable = GlobalConfig.INSTANCE.getDefaultOutCancelable();

        public boolean backCancelable = GlobalConfig.INSTANCE.getDefaultBackCancelable();

        public Function1<? super SpiderUiDialog, Unit> onShowListener;

        public Function1<? super SpiderUiDialog, Unit> onDismissListener;

        /**
         * Zero keeps the content view at WRAP_CONTENT.
         */
        public int fixedHeight;

        /**
         * This holds the same SpiderDialogDirectionRect object that GlobalConfig returns, not a copy.
         */
        public SpiderDialogDirectionRect dialogMargin = GlobalConfig.INSTANCE.getDefaultDialogMargin();

        /**
         * Each builder starts with its own empty padding rect, unlike the margin.
         */
        public SpiderDialogDirectionRect dialogPadding = new SpiderDialogDirectionRect();

        public int dialogCornerRadius = GlobalConfig.INSTANCE.getDefaultDialogCornerRadius();

        /**
         * set the title of the Dialog
         * <br></br>
         * 设置对话框标题
         *
         * @param spiderUiIDialogTitle set the title of the Dialog
         * <br></br>
         * 设置对话框标题
         */
        public final void setTitle(@NotNull SpiderUiIDialogTitle spiderUiIDialogTitle) {
            MethodTracer.start(43669);
            Intrinsics.checkParameterIsNotNull(spiderUiIDialogTitle, "spiderUiIDialogTitle");
            this.title = spiderUiIDialogTitle;
            MethodTracer.end(43669);
        }

        /**
         * set the content of the Dialog
         * <br></br>
         * 设置对话框内容
         *
         * @param spiderUiIDialogContent set the content of the Dialog
         * <br></br>
         * 设置对话框内容
         */
        public final void setContent(@NotNull SpiderUiIDialogContent spiderUiIDialogContent) {
            MethodTracer.start(43670);
            Intrinsics.checkParameterIsNotNull(spiderUiIDialogContent, "spiderUiIDialogContent");
            this.content = spiderUiIDialogContent;
            MethodTracer.end(43670);
        }

        /**
         * set the footer of the Dialog
         * <br></br>
         * 设置对话框底部
         *
         * @param  spiderUiIDialogFooter The footer of the Dialog
         * <br></br>
         * 对话框底部
         */
        public final void setFooter(@NotNull SpiderUiIDialogFooter spiderUiIDialogFooter) {
            MethodTracer.start(43671);
            Intrinsics.checkParameterIsNotNull(spiderUiIDialogFooter, "spiderUiIDialogFooter");
            this.footer = spiderUiIDialogFooter;
            MethodTracer.end(43671);
        }

        /**
         * Returns void, so unlike the other type and style setters it cannot be chained.
         */
        public final void setDialogPosition(int dialogPosition) {
            this.dialogPosition = dialogPosition;
        }

        public final Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public final Builder setDialogStyle(int dialogStyle) {
            this.dialogStyle = dialogStyle;
            return this;
        }

        /**
         * set whether the Dialog can be canceled by clicking outside the area
         *
         * <br></br>
         * 设置点击对话框外部区域时是否可以取消对话框显示
         *
         * @param outCancelable whether the Dialog can be canceled by clicking outside the area
         * <br></br>
         * 点击对话框外部区域时是否可以取消对话框显示
         */
        public final Builder setOutCancelable(boolean outCancelable) {
            this.outCancelable = outCancelable;
            return this;
        }

        /**
         * set whether the Dialog can be canceled by the back[physical|virtual] key
         *
         * <br></br>
         * 设置是否可以由返回键[物理键|虚拟键]取消显示Dialog
         *
         * @param backCancelable whether the Dialog can be canceled by the back[physical|virtual] key
         * <br></br>
         * 由返回键[物理键|虚拟键]取消显示Dialog
         */
        public final Builder setBackCancelable(boolean backCancelable) {
            this.backCancelable = backCancelable;
            return this;
        }

        /**
         * set the callback that will be called when the Dialog is shown
         *
         * <br></br>
         * 设置对话框被展示时的回调
         *
         * @param onShowListener  the callback that will be called when the Dialog is shown
         * <br></br>
         * 对话框被展示时的回调
         */
        public final void setOnShowListener(@NotNull Function1<? super SpiderUiDialog, Unit> onShowListener) {
            MethodTracer.start(43673);
            Intrinsics.checkParameterIsNotNull(onShowListener, "onShowListener");
            this.onShowListener = onShowListener;
            MethodTracer.end(43673);
        }

        /**
         * set the callback that will be called when the Dialog is dismissed
         *
         * <br></br>
         * 设置对话框被隐藏时的回调
         *
         * @param onDismissListener the callback that will be called when the Dialog is dismissed
         * <br></br>
         * 对话框被隐藏时的回调
         */
        public final void setOnDismissListener(@NotNull Function1<? super SpiderUiDialog, Unit> onDismissListener) {
            MethodTracer.start(43672);
            Intrinsics.checkParameterIsNotNull(onDismissListener, "onDismissListener");
            this.onDismissListener = onDismissListener;
            MethodTracer.end(43672);
        }

        /**
         * Set the height of the Dialog
         *
         * <br></br>
         * 设置对话框高度
         *
         * @param fixedHeight the fixed height of the Dialog
         * <br></br>
         * 设置对话框固定高
         */
        public final void setFixedHeight(@Px int fixedHeight) {
            // Only the content view gets this height. The title and footer keep their own heights.
            this.fixedHeight = fixedHeight;
        }

        /**
         * set margins of the Dialog
         * <br></br>
         * 设置对话框外边距
         *
         * @param dialogMargin margins of the Dialog
         * <br></br>
         * 设置对话框外边距
         */
        public final Builder setDialogMargin(@NotNull SpiderDialogDirectionRect dialogMargin) {
            MethodTracer.start(43674);
            Intrinsics.checkParameterIsNotNull(dialogMargin, "dialogMargin");
            this.dialogMargin = dialogMargin;
            MethodTracer.end(43674);
            return this;
        }

        /**
         * set paddings of the Dialog
         * <br></br>
         * 设置对话框内边距
         *
         * @param dialogPadding paddings of the Dialog
         * paddings of the Dialog
         * <br></br>
         * 设置对话框内边距
         */
        public final Builder setDialogPadding(@NotNull SpiderDialogDirectionRect dialogPadding) {
            MethodTracer.start(43675);
            Intrinsics.checkParameterIsNotNull(dialogPadding, "dialogPadding");
            this.dialogPadding = dialogPadding;
            MethodTracer.end(43675);
            return this;
        }

        private void storeBackground(Drawable background) {
            // Both fields are set together, so even a null drawable switches off the default white
            // rounded background.
            this.dialogBackground = background;
            this.customBackground = true;
        }

        /**
         * set the background of the Dialog
         * <br></br>
         * 设置对话框背景
         *
         * @param dialogBackground the background of the dialogs
         */
        public final Builder setDialogBackground(@Nullable Drawable dialogBackground) {
            MethodTracer.start(43677);
            this.storeBackground(dialogBackground);
            this.customBackground = true;
            MethodTracer.end(43677);
            return this;
        }

        /**
         * set the cornerRadius of the Dialog
         * <br></br>
         * 设置对话框圆角弧度
         *
         * @param dialogCornerRadius the cornerRadius of the dialogs
         */
        public final void setDialogCornerRadius(int dialogCornerRadius) {
            // Pixels, and ignored once a custom background has been set.
            this.dialogCornerRadius = dialogCornerRadius;
        }

        /**
         * whether to turn off the animation when opening and closing the dialogs
         *
         * <br></br>
         * 打开和关闭对话框时是否关闭动画。
         *
         * @param noAnimation whether to turn off the animation when opening and closing the dialogs
         * <br></br>
         * 打开和关闭对话框时是否关闭动画
         */
        public final void setNoAnimation(boolean noAnimation) {
            // Only affects the classic type, which is the only one whose window animation style is
            // set.
            this.noAnimation = noAnimation;
        }

        /**
         * build SpiderUiDialog instance
         *
         * <br></br>
         * 创建SpiderUIDialog实例
         *
         * @return Returns SpiderUiDialog instance
         * <br></br>
         * 返回一个SpiderUiDialog实例
         */
        @NotNull
        public final SpiderUiDialog build() {
            MethodTracer.start(43679);
            // Each call makes a new fragment. The modules, listeners and margin and padding rects
            // are copied by reference, so two fragments built from one builder share the same
            // module instances.
            SpiderUiDialog fragment = new SpiderUiDialog();
            fragment.spiderUiIDialogTitle = title;
            fragment.spiderUiIDialogContent = content;
            fragment.spiderUiIDialogFooter = footer;
            fragment.dialogPosition = dialogPosition;
            // Style and type go through the fragment's setters and the rest through its fields.
            // Both paths only store the value, and it is read later in onCreateDialog.
            fragment.setDialogStyle(dialogStyle);
            fragment.outCancelable = outCancelable;
            fragment.backCancelable = backCancelable;
            fragment.onDismissListener = onDismissListener;
            fragment.onShowListener = onShowListener;
            fragment.fixedHeight = fixedHeight;
            fragment.dialogMargin = dialogMargin;
            fragment.dialogPadding = dialogPadding;
            fragment.dialogBackground = dialogBackground;
            fragment.customBackground = customBackground;
            fragment.dialogCornerRadius = dialogCornerRadius;
            fragment.noAnimation = noAnimation;
            fragment.setDialogType(dialogType);
            MethodTracer.end(43679);
            return fragment;
        }
    }

    public static final class GlobalConfig {

        /**
         * The defaults live in static fields, so every reader shares them and this instance only
         * gives access to them.
         */
        public static final GlobalConfig INSTANCE = new GlobalConfig();

        /**
         * Worked out once when the class is initialized, from the screen width at that moment. For
         * a 1080 px screen, 1080 * 0.15 = 162, halved to 81 px for each of the first two
         * components, and the other two are 0.
         */
        @NotNull
        public static SpiderDialogDirectionRect defaultDialogMargin = new SpiderDialogDirectionRect((int) ((SpiderUiUtil.INSTANCE.getScreenWidth() * 0.15) / 2), (int) (
                (SpiderUiUtil.INSTANCE.getScreenWidth() * 0.15) / 2), 0, 0);

        /**
         * 12 dp is converted to pixels once, when the class is initialized.
         */
        @Px
        public static int defaultDialogCornerRadius = SpiderUiUtil.INSTANCE.dpToPx(12.0f);

        /**
         * Read by the builder and fragment field initializers, so changing it later does not
         * affect objects that already exist.
         */
        public static boolean defaultOutCancelable = true;

        public static boolean defaultBackCancelable = true;

        @NotNull
        public final SpiderDialogDirectionRect getDefaultDialogMargin() {
            return defaultDialogMargin;
        }

        /**
         * Replacing the object does not affect builders already holding the old one. Changing the
         * old object's contents does affect them, because they share it.
         */
        public final void setDefaultDialogMargin(@NotNull SpiderDialogDirectionRect value) {
            MethodTracer.start(42641);
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            defaultDialogMargin = value;
            MethodTracer.end(42641);
        }

        public final int getDefaultDialogCornerRadius() {
            return defaultDialogCornerRadius;
        }

        public final void setDefaultDialogCornerRadius(int value) {
            defaultDialogCornerRadius = value;
        }

        public final boolean getDefaultOutCancelable() {
            return defaultOutCancelable;
        }

        public final void setDefaultOutCancelable(boolean value) {
            defaultOutCancelable = value;
        }

        public final boolean getDefaultBackCancelable() {
            return defaultBackCancelable;
        }

        public final void setDefaultBackCancelable(boolean value) {
            defaultBackCancelable = value;
        }
    }

    /**
     * Maps view ids to views found under the fragment's root view. It is created lazily on the
     * first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not returned later.
     */
    public void _$_clearFindViewByIdCache() {
        MethodTracer.start(44531);
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
        MethodTracer.end(44531);
    }

    public View _$_findCachedViewById(int id) {
        MethodTracer.start(44529);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is looked up again on every
        // call.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // With no root view, null is returned and nothing is cached.
            if (rootView == null) {
                MethodTracer.end(44529);
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        MethodTracer.end(44529);
        return view;
    }
}
