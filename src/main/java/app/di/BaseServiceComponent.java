package app.di;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.c_2;

/**
 * Service-level component base that gathers its injector interfaces in one type.
 */
public abstract class BaseServiceComponent implements w6.a_2, a_2.a_3, c_2.c_3, a7.a_2 {
}
