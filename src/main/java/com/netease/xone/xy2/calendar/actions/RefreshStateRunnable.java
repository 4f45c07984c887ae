package com.netease.xone.xy2.calendar.actions;

import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.model.CalendarInfo;
import com.netease.util.PlatformUtil;
import app.BaseApplication;

class RefreshStateRunnable implements Runnable {
    final CalendarFragment host;
    final boolean expanded;

    RefreshStateRunnable(CalendarFragment fragment, boolean fExpanded) {
        host = fragment;
        expanded = fExpanded;
    }

    @Override
    public void run() {
        //检查网络 (on this thread the fragment may already have left its activity)
        boolean connected = PlatformUtil.hasConnected(BaseApplication.getInstance());
        int year = host.month.getYear();
        int month = host.month.getMonth();
        //判断刷新类型
        if (expanded) {
            if (connected) {
                //展开态的刷新，同步数据
                host.syncActions();
            } else {
                //无网络时更新界面显示
                host.notifyNoNetwork(year, month);
            }
        } else {
            //获取当前月对应的配置表信息
            CalendarConfigDao dao = new CalendarConfigDao();
            CalendarInfo config = dao.findByYearMonth(BaseApplication.getInstance(), year, month);

            if (connected) {    //有网络

                // Cached data is reused only when the config exists, is not marked for reload and
                // is not idle (never loaded or failed); otherwise a sync starts.
                if (config != null && config.isValid() && !config.isIdle()) {

                    //数据有效，状态为2时刷新界面
                    if (config.getStatus() == 2) host.loadMonthData();
                } else {
                    //数据为空/失效/有改动，开始同步
                    host.syncActions();
                }
            } else {    //无网络

                // Offline, cached data is shown only when a config exists with status 2; otherwise
                // the no-network notice is shown.
                if (config != null && config.getStatus() == 2) {
                    //刷新界面
                    host.loadMonthData();
                } else {
                    host.notifyNoNetwork(year, month);
                }
            }
        }
    }
}
