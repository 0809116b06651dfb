/*
 * Single-method callback that hands an implementer the NotificationVo of a clicked item.
 */
package com.app.marathipaisa.listeners;

import com.app.marathipaisa.modelVo.NotificationVo;

public interface NotificationListener {

    void onListItemClick(NotificationVo vo);
}
