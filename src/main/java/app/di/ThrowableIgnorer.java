package app.di;

import com.zalnotec.supernote.colornotes.App;

import x7.c_2;

public final class ThrowableIgnorer implements c_2 {
	@Override
	public final void accept(Object obj) {
		// The cast throws ClassCastException for a non-Throwable; otherwise the error is dropped.
		Throwable unusedError = (Throwable) obj;
		App unusedInstance = App.instance;
	}
}
