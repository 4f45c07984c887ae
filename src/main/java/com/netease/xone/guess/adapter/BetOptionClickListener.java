/*
 * Handles every button in a guessing cell's bet panel through one click listener, dispatching on
 * which view was clicked. Choosing an outcome button marks it selected, shows its select marker,
 * fills the input with the minimum points, expands the panel and binds the input listeners.
 * Clicking the selected button again, or cancel, closes the panel. The add and cut buttons step
 * the input by 10 points, and done resolves the chosen item ID and reports the bet through the
 * adapter's GuessPageView listener. Point limits come from the shared static
 * GuessMainActivity.currentId, read at click time.
 */
package com.netease.xone.guess.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.GuessingItemVO;
import protocol.meta.GuessingVO;

public class BetOptionClickListener implements View.OnClickListener {

    /**
     * Supplies the listener, context and minimum points; vo, holder and position are fixed when
     * the adapter binds the cell.
     */
    final GuessListAdapter adapter;
    private GuessingVO vo;
    private BetItemView holder;
    private int position;

    public BetOptionClickListener(GuessListAdapter adapter, GuessingVO vo, BetItemView holder, int position) {
        this.adapter = adapter;
        this.vo = vo;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 监听存在且不允许操作时, 不做处理
        if (adapter.listener != null && (! adapter.listener.hasMoreData())) {
            return ;
        }

        // 点数尚未获取时, 请求刷新
        if (GuessMainActivity.currentId == -1) {
            // With no listener the click is simply dropped, and in both cases no panel state
            // changes until points are known.
            if (adapter.listener != null){
                adapter.listener.refresh();
            }
            return;
        }

        // Each outcome button toggles: the first click selects it and clears the other two, and a
        // second click deselects all three and closes the panel. The done button later reads the
        // select markers, not the buttons' selected state, to choose the item.
        if (v == holder.winAButton) {
            // 点选A选项, 若为未选中状态
            if (! holder.winAButton.isSelected()) {
                // The input always restarts at the minimum points: 10 when at least 10 points are
                // available, otherwise the whole balance.
                holder.betNumberInput.setText("" + adapter.getMinPoints());
                holder.winASelect.setVisibility(View.VISIBLE);
                holder.winBSelect.setVisibility(View.GONE);
                holder.tieSelect.setVisibility(View.GONE);

                holder.winAButton.setSelected(true);
                holder.winBButton.setSelected(false);
                holder.tieButton.setSelected(false);

                holder.scrollAndExpand(position); // 打开输入控件, 调整竞猜条目的显示
                adapter.bindPointInput(vo, holder); // 绑定输入有关的Listener

                holder.betDetail.setText(adapter.context.getString(R.string.guess_center_remaining_points,
                        GuessMainActivity.currentId + ""));
            } else if (v == holder.winAButton) {
                holder.winAButton.setSelected(false);
                holder.winBButton.setSelected(false);
                holder.tieButton.setSelected(false);

                // Closing passes true only when vo has a non-empty record list.
                holder.hideBetPanel(vo != null && vo.getRecordVOList() != null &&
                        vo.getRecordVOList().size() > 0);
            }
        } else if (v == holder.winBButton) {
            if (! holder.winBButton.isSelected()) {
                holder.betNumberInput.setText("" + adapter.getMinPoints());
                holder.winASelect.setVisibility(View.GONE);
                holder.winBSelect.setVisibility(View.VISIBLE);
                holder.tieSelect.setVisibility(View.GONE);

                holder.winAButton.setSelected(false);
                holder.winBButton.setSelected(true);
                holder.tieButton.setSelected(false);

                holder.scrollAndExpand(position);
                adapter.bindPointInput(vo, holder);

                holder.betDetail.setText(adapter.context.getString(R.string.guess_center_remaining_points,
                        GuessMainActivity.currentId + ""));
            } else if (v == holder.winBButton) {
                holder.winAButton.setSelected(false);
                holder.winBButton.setSelected(false);
                holder.tieButton.setSelected(false);

                holder.hideBetPanel(vo != null && vo.getRecordVOList() != null &&
                        vo.getRecordVOList().size() > 0);
            }
        } else if (v == holder.tieButton) {
            if (! holder.tieButton.isSelected()) {
                holder.betNumberInput.setText("" + adapter.getMinPoints());
                holder.winASelect.setVisibility(View.GONE);
                holder.winBSelect.setVisibility(View.GONE);
                holder.tieSelect.setVisibility(View.VISIBLE);

                holder.winAButton.setSelected(false);
                holder.winBButton.setSelected(false);
                holder.tieButton.setSelected(true);

                adapter.bindPointInput(vo, holder);
                holder.scrollAndExpand(position);

                holder.betDetail.setText(adapter.context.getString(R.string.guess_center_remaining_points,
                        GuessMainActivity.currentId + ""));
            } else if (v == holder.tieButton){
              holder.winAButton.setSelected(false);
              holder.winBButton.setSelected(false);
              holder.tieButton.setSelected(false);

              holder.hideBetPanel(vo != null && vo.getRecordVOList() != null &&
                      vo.getRecordVOList().size() > 0);
            }
        } else if (v == holder.cancelButton) {
            holder.winAButton.setSelected(false);
            holder.winBButton.setSelected(false);
            holder.tieButton.setSelected(false);

            // 有投注记录时收起面板后需显示历史记录
            holder.hideBetPanel(vo != null && vo.getRecordVOList() != null &&
                vo.getRecordVOList().size() > 0);
        }  else if (v == holder.betAddButton){
            // Empty input is ignored. Otherwise the value is raised by 10 only while it is at most
            // the balance minus 10, so the result never exceeds the balance. With 100 points, 90
            // becomes 100, while 95 stays 95 and the limit toast shows.
            String inputText = holder.betNumberInput.getText().toString();
            if(inputText == null || "".equals(inputText)){
                // 为空
            } else {
                int orginal = Integer.valueOf(inputText);
                // 若为超过最大可用点数, 提示
                if (orginal > (GuessMainActivity.currentId - 10L)) {
                    Toast.makeText(adapter.context, R.string.guess_point_message2,Toast.LENGTH_SHORT).show();
                    holder.betNumberInput.setText(""+orginal);
                } else {
                    orginal += 10;
                    holder.betNumberInput.setText(""+orginal);
                }
            }
        } else if (v == holder.betCutButton){
            // Lowering is refused when the value is under 20, since one more step would drop below
            // 10, or when it already exceeds the balance; the input then resets to the minimum
            // points. With 100 points, 20 becomes 10, and 15 or 120 resets to 10.
            String inputText = holder.betNumberInput.getText().toString();
            if(inputText == null || "".equals(inputText)){
                // 为空
            } else {
                int orginal = Integer.valueOf(inputText);

                // 若减少后低于最低点数或超过可用点数, 提示
                if (orginal < 20 || orginal > GuessMainActivity.currentId) {
                    Toast.makeText(adapter.context, R.string.guess_point_message1,Toast.LENGTH_SHORT).show();
                    holder.betNumberInput.setText(""+adapter.getMinPoints());
                } else {
                    orginal -= 10;
                    holder.betNumberInput.setText(""+orginal);
                }
            }
        } else if (v == holder.doneButton) {
            String inputText = holder.betNumberInput.getText().toString();
            if(inputText == null || "".equals(inputText)){
                // 为空
            } else {
                // The item ID is taken by position from the guessing item list, according to which
                // select marker is visible: index 0 for A, 1 for B and 2 for tie, with tie only
                // when there are three items. With any other list size, or no visible marker,
                // itemId stays 0.
                List<GuessingItemVO> itemVOList = vo.getGuessingItemList();
                String optionId = vo.getGuessingId();
                long itemId = 0;
                if (itemVOList.size() == 2) {
                    if (holder.winASelect.getVisibility() == View.VISIBLE){
                        itemId = Long.valueOf(itemVOList.get(0).getItemId());
                    } else if (holder.winBSelect.getVisibility() == View.VISIBLE){
                        itemId = Long.valueOf(itemVOList.get(1).getItemId());
                    }
                } else if (itemVOList.size() == 3) {
                    if (holder.winASelect.getVisibility() == View.VISIBLE){
                        itemId = Long.valueOf(itemVOList.get(0).getItemId());
                    } else if (holder.winBSelect.getVisibility() == View.VISIBLE){
                        itemId = Long.valueOf(itemVOList.get(1).getItemId());
                    } else if (holder.tieSelect.getVisibility() == View.VISIBLE){
                        itemId = Long.valueOf(itemVOList.get(2).getItemId());
                    }
                }

                // 确保不低于允许投注的最低点数(10点)
                long inputPoint = Long.valueOf(inputText);

                // Amounts below 10 are not sent. A dialog appears when the balance itself is under
                // 10, otherwise a toast; for example, input 5 with 100 points gives the toast.
                if (inputPoint < 10L) {
                    // 可用点数不足10点时弹出提示框, 否则提示点数过低
                    if (GuessMainActivity.currentId < 10L) {
                        new AlertDialog.Builder(adapter.context)
                                .setMessage(R.string.guess_point_message3)
                                .setPositiveButton(R.string.sure, new DismissDialogListener(this))
                                .create().show();
                    } else {
                        Toast.makeText(v.getContext(), R.string.guess_point_message1, Toast.LENGTH_SHORT).show();
                    }
                } else if (adapter.listener != null) {
                    // 收起竞猜选项面板, 初始化相关视图
                    holder.hideBetPanel(vo != null && vo.getRecordVOList() != null &&
                            vo.getRecordVOList().size() > 0);
                    // The panel is closed before the update call, and with no listener nothing is
                    // closed or sent.
                    adapter.listener.updatePoints(optionId, itemId, inputPoint);
                }
            }
        }
    }

}
