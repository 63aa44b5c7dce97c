/*
 * RxJava Consumer that casts its argument to Throwable and otherwise discards it, reporting
 * nothing.
 */
package app.di;

import com.zalnotec.supernote.colornotes.App;

import io.reactivex.functions.Consumer;

public final class ThrowableIgnorer implements Consumer {
	@Override
	public final void accept(Object obj) {
		Throwable unusedError = (Throwable) obj;
		App unusedInstance = App.instance;
	}
}
