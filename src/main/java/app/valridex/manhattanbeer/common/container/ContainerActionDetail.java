/*
 * Opens the detail screen for one record: the search mode selects either the plain entity detail
 * or its map variant, and the record id goes into the SEARCH_FIELD_ID extra for whichever screen
 * opens.
 */
package app.valridex.manhattanbeer.common.container;

import android.app.Activity;
import android.content.Intent;

import app.valridex.manhattanbeer.TabletActivities.detail.DetailEntidadeActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.detail.DetailEntidadeMapActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;

public class ContainerActionDetail {

    public static void actionDetail(Activity pActivity, short pModeSearch, String pId) {
        Intent vIntent = null;
        // Any other mode leaves vIntent null, so the call starts nothing.
        switch(pModeSearch){
            case OmegaConfiguration.SEARCH_MODE_ENTIDADE:
                vIntent = new Intent(pActivity, DetailEntidadeActivityMobile.class);
                break;
            case OmegaConfiguration.SEARCH_MODE_MAP_ENTIDADE:
                // The map detail is opened for a result and not started again below
                Intent vIntentMap = new Intent(pActivity, DetailEntidadeMapActivityMobile.class);
                vIntentMap.putExtra("SEARCH_FIELD_ID", pId);
                pActivity.startActivityForResult(vIntentMap, OmegaConfiguration.ACTIVITY_LIST_MAP);
                break;
        }
        if(vIntent != null) {
            vIntent.putExtra("SEARCH_FIELD_ID", pId);
            // Starts the plain detail in a new task, a flag the map branch does not set.
            vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pActivity.startActivity(vIntent);
        }
    }
}
