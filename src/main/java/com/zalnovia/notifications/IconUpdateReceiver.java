package com.zalnovia.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.repository.PrepositionsConfig;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Fired by the icon alarm; sets the launcher badge to the number of sentences due.
 */
public class IconUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ShortcutBadger.applyCount(context, PrepositionsConfig.getInstance().getAvailablePrepositions(context).size());
    }
}
