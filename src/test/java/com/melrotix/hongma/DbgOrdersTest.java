package com.melrotix.hongma;

import static com.melrotix.hongma.WealthScreens.*;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;
import com.blankj.utilcode.util.ActivityUtils;
import org.junit.Test;

public class DbgOrdersTest extends AppTestBase {
    @Test
    public void dbg() {
        MineFragment mine = loginToMine();
        row(mine.requireView().findViewById(R.id.rv_content), 0);
        android.view.View v = mine.requireView().findViewById(R.id.llt_non_payment);
        System.out.println("DBG view " + v + " top=" + ActivityUtils.getTopActivity() + " list=" + ActivityUtils.getActivityList());
        tap(v);
        System.out.println("DBG next " + nextStarted(mine.requireActivity()));
    }
}
