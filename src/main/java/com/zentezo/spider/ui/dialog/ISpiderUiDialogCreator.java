package com.zentezo.spider.ui.dialog;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&J\b\u0010\b\u001a\u00020\tH&J\u0012\u0010\n\u001a\u00020\t2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH&\u00a8\u0006\r"}, d2 = {"Lcom/zentezo/spider/ui/dialog/ISpiderUiDialogCreator;", "", "createDialog", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "dialogStyle", "", "onStart", "", "setView", "contentView", "Landroid/view/View;", "spider-ui_release"}, k = 1, mv = {1, 1, 16})
public abstract interface ISpiderUiDialogCreator {
    
    public abstract void onStart();
    
    public abstract void setView(@org.jetbrains.annotations.Nullable()
    android.view.View contentView);
    
    @org.jetbrains.annotations.NotNull()
    public abstract android.app.Dialog createDialog(@org.jetbrains.annotations.NotNull()
    android.content.Context context, int dialogStyle);
}
