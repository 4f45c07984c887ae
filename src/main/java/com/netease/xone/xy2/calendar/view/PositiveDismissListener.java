/*
 * Default positive-button action installed by DialogBuilder when no listener is given. It only
 * dismisses the dialog and does not use its builder.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.DialogInterface;

/**
 * PositiveDismissListener
 * DimmedDialog按钮点击事件监听辅助工具。
 * 
 */
class PositiveDismissListener implements DialogInterface.OnClickListener
{
  PositiveDismissListener(DialogBuilder builder_)
  {
    this.builder = builder_;
  }

  final DialogBuilder builder;

  public void onClick(DialogInterface dialog, int which)
  {
	  dialog.dismiss();
 
  }
}
