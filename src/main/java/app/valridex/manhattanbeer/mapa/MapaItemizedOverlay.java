/*
 * Keeps a list of OverlayItem markers that one ItemizedOverlay draws, and keeps that overlay in a
 * shared map overlay list while it has items. addOverlay registers the overlay on first use and
 * remove unregisters it once the last item goes. Every change calls populate so the base class
 * reads size and createItem again.
 */
package app.valridex.manhattanbeer.mapa;

import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class MapaItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	private List<OverlayItem> listOverlay = new ArrayList<OverlayItem>();
    public   List<Overlay> listMapOverlay ;
    

	public MapaItemizedOverlay(Drawable defaultMarker, List<Overlay> pListMapOverlay) {
		super(boundCenterBottom(defaultMarker));
		listMapOverlay = pListMapOverlay;
	}
	
	public void addOverlay(OverlayItem overlay) {
	    listOverlay.add(overlay);
	    // One overlay on the map draws all its markers.
	    if (!listMapOverlay.contains(this))
	    	listMapOverlay.add(this);
	    populate();
	}
	public void remove(Integer pIndexOverlay){
		// The cast selects List.remove(int), which removes by position; passing the Integer itself
		// would call remove(Object) instead.
		listOverlay.remove((int) pIndexOverlay);
		if (listOverlay.isEmpty())
			listMapOverlay.remove(this);
		populate();
	}
	
	public void limparOverlay(){
		listOverlay.clear();
		populate();
	}
	@Override
	protected OverlayItem createItem(int i) {
	  return  listOverlay.size() > i ?  listOverlay.get(i) : null;
	}
	public int size() {
		return listOverlay.size();
	}
}
