/*
 * Supplies the rows of a checklist widget's list. The service creates one WidgetItemFactory per
 * request, and the factory keeps the widget id from the intent and reloads the note whenever the
 * host signals a data change. It builds one row per check item with its title and a checked or
 * unchecked icon, striking through crossed items.
 */
package com.zalnotec.supernote.colornotes.receiver;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;

import app.model.CheckItem;
import app.model.NoteBundle;

public class WidgetItemNoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        WidgetItemFactory factory =  new WidgetItemFactory(intent);
        return factory;
    }

    public static final class WidgetItemFactory implements RemoteViewsFactory{

        /**
         * Read once from the intent; it is INVALID_APPWIDGET_ID when the extra is missing.
         */
        public int appWidgetId;
        /**
         * Null until onDataSetChanged has loaded a note, and null again if a reload finds none.
         */
        public NoteBundle note;

        @Override
        public int getCount() {
            // Before the first load, or when no note exists, the list shows no rows.
            if(note ==null){
                return 0;
            }
            return note.getCheckItems().size();
        }

        public WidgetItemFactory(Intent intent) {
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {
            // The host calls this on a binder thread before requesting views and again on each
            // data-change notice, so the database lookup does not block the UI thread.
            note = App.instance.storage.database.todoDao().findByCode(appWidgetId);
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public RemoteViews getViewAt(int position) {
            // position lies in 0..getCount()-1, so note is non-null here and the index is in
            // range.
            NoteBundle item = this.note;

            RemoteViews views = new RemoteViews(App.instance.getPackageName(), R.layout.item_wd_checklist);

            CheckItem checkItem = item.getCheckItems().get(position);
            // The plain title is set first, and the crossed branch below replaces it with a
            // struck-through copy.
            views.setTextViewText(R.id.tvCheckItemText, checkItem.getTitle());

            item.getContent().getWidgetId();

            // This empty fill-in intent adds no extras of its own to a row click.
            Intent fillInIntent = new Intent();

            views.setOnClickFillInIntent(R.id.llCheckItemRoot, fillInIntent);

            if (checkItem.isCross()) {
                // A crossed item's text is struck through by a span: RemoteViews cannot call
                // setPaintFlags, and a row's text set without the span shows no strike.
                SpannableString struck = new SpannableString(checkItem.getTitle() == null ? "" : checkItem.getTitle());
                // A null title becomes "", which gives a zero-length span.
                struck.setSpan(new StrikethroughSpan(), 0, struck.length(), 0);
                views.setTextViewText(R.id.tvCheckItemText, struck);
                views.setImageViewResource(R.id.imageCheck, R.drawable.ic_chk_checked);
            } else {
                views.setImageViewResource(R.id.imageCheck, R.drawable.ic_chk_un);
            }

            return views;

        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, so inserting an item shifts the id of every row after
            // it.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
