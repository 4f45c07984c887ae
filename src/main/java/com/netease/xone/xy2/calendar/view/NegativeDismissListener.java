/*
 * Default negative-button action installed by DialogBuilder when no listener is given. It
 * dismisses the dialog and never reads its builder.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.DialogInterface;

/**
 * NegativeDismissListener
 * DimmedDialog按钮点击事件监听辅助工具。
 * 
 */
class NegativeDismissListener implements DialogInterface.OnClickListener
{
  NegativeDismissListener(DialogBuilder builder_)
  {
    this.builder = builder_;
  }

  final DialogBuilder builder;

  public void onClick(DialogInterface dialog_, int which_)
  {
	  dialog_.dismiss();
  }
}
