/*
 * Lists the home-screen widget kinds. Each kind is tied to a preview drawable, the provider class
 * that serves it and the activity class used to set it up or fill it.
 */
package app.model;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.receiver.NavigatorWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteCheckListWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteWidgetProvider;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetConfigNavigatorActivity;

public enum WidgetType {
    /**
     * Arguments follow the constructor order: preview icon, then provider class, then config
     * activity class.
     */
    NAVIGATOR(R.drawable.wd_navigator, NavigatorWidgetProvider.class, WidgetConfigNavigatorActivity.class),
    NORMAL(R.drawable.wd_add_note, NoteWidgetProvider.class, WidgetAddNoteContentActivity.class),
    CHECKLIST(R.drawable.wd_add_checklist, NoteCheckListWidgetProvider.class, WidgetAddCheckListActivity.class);
    
    /**
     * The enum stores these as Class objects and creates no instances of them.
     */
    public Class<?> configWd;
    public int previewIcon;
    public Class<?> providerWd;

    private WidgetType(int previewIcon, Class<?> providerWd, Class<?> configWd) {
        this.previewIcon = previewIcon;
        this.providerWd = providerWd;
        this.configWd = configWd;
    }
}
