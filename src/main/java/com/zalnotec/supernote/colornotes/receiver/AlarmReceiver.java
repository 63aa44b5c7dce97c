/*
 * Handles two kinds of broadcast. After boot, it restarts reminder loading through the injected
 * ReminderAlarmScheduler on a background thread. For any other intent carrying a NoteBundle extra
 * named "data", it shows a reminder notification for that note, and for non-NORMAL notes the text
 * is built from the check items, with crossed items wrapped in strike tags.
 */
package com.zalnotec.supernote.colornotes.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.operators.single.SingleFromCallable;

import app.hilt.InjectingBroadcastReceiver;

import javax.inject.Inject;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteType;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.export.ReminderAlarmScheduler;
import app.export.ReminderListConsumer;
import app.export.ReminderNotifier;
import app.export.TaskCallable;

import utils.CollectionUtils;

public class AlarmReceiver extends InjectingBroadcastReceiver {

    /**
     * The boot path keeps its running subscription in this scheduler's disposable field, so that
     * field lives as long as the scheduler does.
     */
    @Inject
    public ReminderAlarmScheduler reminderScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.e("Reminder", "Runing receiver" + intent);
        if (intent != null) {
            String action = intent.getAction();
            // Action matching ignores case. A null or empty action, like any other action, falls
            // through to the reminder branch.
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                ReminderAlarmScheduler scheduler = this.reminderScheduler;
                // Drop the previous subscription before scheduling again
                ConsumerSingleObserver previous = scheduler.disposable;
                if (previous != null && !previous.isDisposed()) {
                    io.reactivex.internal.disposables.DisposableHelper.dispose(scheduler.disposable);
                }
                // The callable runs only once subscribed. Both the work and the
                // ReminderListConsumer run on the computation pool, so onReceive returns without
                // waiting for them.
                SingleFromCallable source = new SingleFromCallable<>(new TaskCallable(scheduler, 0));
                Scheduler rxScheduler = Schedulers.computation();
                if (rxScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                Single subscribed = source.subscribeOn(rxScheduler);
                Single observed = subscribed.observeOn(rxScheduler);
                // Errors are passed to an empty consumer, so a failed reload produces no visible
                // result.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ReminderListConsumer(scheduler),
                        io.reactivex.internal.functions.Functions.emptyConsumer());
                observed.subscribe(observer);
                // Stored so the next boot broadcast can dispose this subscription before starting
                // another.
                scheduler.disposable = observer;
            } else {
                // An intent without this extra produces no notification.
                NoteBundle data = intent.getParcelableExtra("data");
                if (data != null) {
                    String content = "";
                    // A NORMAL note shows its content text unchanged; every other type joins the
                    // check item titles.
                    if (data.getContent().getType() == NoteType.NORMAL) {
                        content = data.getContent().getContent();
                    } else {
                        StringBuilder sb = new StringBuilder();
                        if (CollectionUtils.isNotEmpty(data.getCheckItems())) {
                            for (int i = 0; i < data.getCheckItems().size(); i++) {
                                CheckItem item = data.getCheckItems().get(i);
                                if (item.isCross()) {
                                    sb.append("<strike>");
                                    sb.append(item.getTitle());
                                    sb.append("</strike>");
                                } else {
                                    sb.append(item.getTitle());
                                }
                                // The separator goes only between items: a crossed "Milk" then
                                // "Eggs" gives "<strike>Milk</strike> - Eggs". An empty or missing
                                // list gives "".
                                if (i != data.getCheckItems().size() - 1) {
                                    sb.append(" - ");
                                }
                            }
                        }
                        content = sb.toString();
                    }
                    data.getContent().getType();
                    // The note's title becomes the notification title, and the whole bundle is
                    // passed along with the built text.
                    ReminderNotifier.showReminderNotification(context, data.getContent().getTitle(), content, data);
                }
            }
        }
    }
}
