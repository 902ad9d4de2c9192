/*
 * Spinner adapter that keeps display strings in values and matching id strings in ids, two
 * parallel lists indexed by spinner position. Entries come either from a string-array resource,
 * where the id is the array index as text, or from a LinkedHashMap, where the id is the key and
 * the order is the map's insertion order. The firstEntryResource constructors put a prompt string
 * at position 0 with OmegaConfiguration.UNEXISTENT_ID_IN_DB as its id. Every row is drawn with the
 * trebucbd.ttf asset typeface.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
	
	Context context;
    int layout;
    int dropDownLayout;
    ArrayList<String> values;
    int count;
    Typeface customTypeFace;
    ArrayList<String> ids;
    boolean __isToUpperCase = true;
    
    public CustomSpinnerAdapter(Context context, int dataResource, int layoutResource){
		// The ArrayAdapter superclass is given no items; getCount, getItem and getItemId are
		// overridden to read values and ids instead.
		super(context, layoutResource);
		
		this.context = context;
		this.customTypeFace = Typeface.createFromAsset(this.context.getAssets(), "trebucbd.ttf");   
		this.layout = layoutResource;
		this.dropDownLayout = layoutResource;
		values = new ArrayList<String>();
		ids = new ArrayList<String>();
	
		// Resource strings are upper-cased: for an array {"a","b"}, values becomes ["A","B"] and
		// ids becomes ["0","1"].
		for(int i = 0; i<context.getResources().getStringArray(dataResource).length; i++){
			if(__isToUpperCase)
				values.add(context.getResources().getStringArray(dataResource)[i].toUpperCase());
			else
				values.add(context.getResources().getStringArray(dataResource)[i].toLowerCase());
			ids.add(String.valueOf(i));
		}
    }
    
    public CustomSpinnerAdapter(Context context, int dataResource, int layoutResource, int firstEntryResource){
		super(context, layoutResource);
		
    	this.context = context;
		this.customTypeFace = Typeface.createFromAsset(this.context.getAssets(), "trebucbd.ttf");   
		this.layout = layoutResource;
		this.dropDownLayout = layoutResource;
		values = new ArrayList<String>();
		ids = new ArrayList<String>();
		
		// The prompt shifts the array items one position down while their ids stay the array
		// indexes. {"a","b"} gives ids [UNEXISTENT_ID_IN_DB, "0", "1"], so position 1 has id "0".
		values.add(this.context.getResources().getString(firstEntryResource));
		ids.add(OmegaConfiguration.UNEXISTENT_ID_IN_DB); // placeholder id of the first entry
		for(int i = 0; i<context.getResources().getStringArray(dataResource).length; i++){
			if(__isToUpperCase)
				values.add(context.getResources().getStringArray(dataResource)[i].toUpperCase());
			else
				values.add(context.getResources().getStringArray(dataResource)[i].toLowerCase());
			ids.add(String.valueOf(i));
		}
    }
    
    public CustomSpinnerAdapter(Context context, LinkedHashMap<String, String> data, int layoutResource){
		super(context, layoutResource);
		
		this.context = context;
		this.customTypeFace = Typeface.createFromAsset(this.context.getAssets(), "trebucbd.ttf");   
		this.layout = layoutResource;
		this.dropDownLayout = layoutResource;
		values = new ArrayList<String>();
		ids = new ArrayList<String>();
		
		// Keys become ids unchanged, in the map's iteration order. Each value must be non-null,
		// because toUpperCase is called on it.
		for(String key : data.keySet()){
			ids.add(key);
			if(__isToUpperCase)
				values.add(data.get(key).toUpperCase());
			else
				values.add(data.get(key).toLowerCase());
			
		}
    }
    
    public CustomSpinnerAdapter(Context context, LinkedHashMap<String, String> data, int layoutResource, int firstEntryResource){
		super(context, layoutResource);
		
    	this.context = context;
		this.customTypeFace = Typeface.createFromAsset(this.context.getAssets(), "trebucbd.ttf");   
		this.layout = layoutResource;
		this.dropDownLayout = layoutResource;
		values = new ArrayList<String>();
		ids = new ArrayList<String>();
		
		values.add(this.context.getResources().getString(firstEntryResource));
		ids.add(OmegaConfiguration.UNEXISTENT_ID_IN_DB); // placeholder id of the first entry
		
		for(String key : data.keySet()){
			ids.add(key);
			if(__isToUpperCase)
				values.add(data.get(key).toUpperCase());
			else
				values.add(data.get(key).toLowerCase());
		}
    }
    
    public CustomSpinnerAdapter(Context context, LinkedHashMap<String, String> data, int layoutResource, int firstEntryResource, boolean pIsToUpperCase){
		this(context, data, layoutResource, firstEntryResource);
		this.__isToUpperCase = pIsToUpperCase;
    }

	@Override
	public int getCount() {
		return values.size();
	}
	
	@Override
	public String getItem(int position){
		return values.get(position);
	}
	
	@Override
	public long getItemId(int position){
		// Ids are parsed as numbers, so a map key that is not a valid long makes this throw
		// NumberFormatException.
		return Long.valueOf(ids.get(position));
	}
	
	/**
	 * Linear search using equals. An id that is not found yields 0, which is the prompt position
	 * in the firstEntryResource constructors.
	 */
	public int getPositionFromId(String id){
		for(int i = 0; i<ids.size(); i++){
			if(ids.get(i).equals(id))
				return i;
		}
		return 0;
	}
	
	/**
	 * A new view is inflated on every call and convertView is ignored. This method uses layout,
	 * while getDropDownView uses dropDownLayout, which setDropDownLayout changes.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		// The inflated layout's root must be a TextView, because it is cast directly.
		TextView opcao = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        opcao.setText(values.get(position));
        opcao.setTypeface(this.customTypeFace); 
        
		return opcao;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView opcao = (TextView) LayoutInflater.from(context).inflate(dropDownLayout, parent, false);
        opcao.setText(values.get(position));
        opcao.setTypeface(this.customTypeFace);
        
		return opcao;
	}
	
	public void setDropDownLayout(int dropDownLayout){
		this.dropDownLayout = dropDownLayout;
	}
}
