// Stand-in for the ad SDK's ad options and overlay actions.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.cn;
import com.facebook.ads.internal.co;

public interface AdActionHandler {
    void selectOption(co option);

    void close();

    void selectAction(cn.a_2 action);
}
