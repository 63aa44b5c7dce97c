package app.support;

import androidx.appcompat.widget.SearchView;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.db.SupportSQLiteDatabase;
import io.reactivex.functions.Function;

/**
 * One handler serves three interfaces, and each method casts owner to a different type. Only the
 * method matching the owner's actual type may be called.
 */
public final class ArchiveHandler implements Function, SearchView.OnCloseListener, Deferred.DeferredHandler {
    public final Object owner;

    public ArchiveHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void handle(Provider provider) {
        AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider)this.owner, provider);
    }

    @Override
    public final boolean onClose() {
        ((ArchiveFragment)this.owner).onSearchClosed();
        return false;
    }

    @Override
    public final Object apply(Object object) {
        ((DatabaseConnectionManager)this.owner).acquire();
        SupportSQLiteDatabase database = ((DatabaseConnectionManager)this.owner).openHelper.getWritableDatabase();
        ((DatabaseConnectionManager)this.owner).databaseListener.onDatabaseOpened(database);
        // non-exclusive transactions only when write-ahead logging is on
        if (database.isWriteAheadLoggingEnabled()) {
            database.beginTransactionNonExclusive();
        } else {
            database.beginTransaction();
        }
        // The transaction is still open when this returns.
        return null;
    }
}
