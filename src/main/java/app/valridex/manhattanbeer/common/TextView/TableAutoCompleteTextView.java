/*
 * Keeps an id-to-text map of a Table's rows and, when given an AutoCompleteTextView, feeds the
 * map's texts to it through an ArrayAdapter. Texts can be looked up by id and ids by text.
 * addTupleIfNecessay inserts a row only when its text is not in the map yet. A successful insert
 * sends a message to the inner Handler, which rebuilds the map and adapter on the thread that
 * created it.
 */
package app.valridex.manhattanbeer.common.TextView;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.database.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class TableAutoCompleteTextView {

	Table __table;

	Activity activity;
	
	String __attributeName = "nome";

	LinkedHashMap<String, String> __hashIdByDefinition;
	
	boolean __isToUpperCase = true;

	ArrayAdapter<String> arrayAdapter;
	AutoCompleteTextView autoCompleteEditText;
	
	AutoCompleteTextViewHandler __handler ;

	public TableAutoCompleteTextView(Activity pActivity ,Table pTable, AutoCompleteTextView pAutoCompleteEditText) {
		activity = pActivity;
		__table = pTable;
		autoCompleteEditText = pAutoCompleteEditText;
		updateAdapter(true);
		if(pAutoCompleteEditText != null )
			__handler = new AutoCompleteTextViewHandler();
	}

	/**
	 * Builds the map once with no view attached, so later refreshes through updateAdapter only
	 * reload the map; this constructor reads it with getHashMapIdByAttributeValue, while refreshes
	 * use getHashMapIdByDefinition.
	 */
	public TableAutoCompleteTextView(Table pTable, String pStrAttributeName, boolean pIsToUpperCase) {
		__isToUpperCase = pIsToUpperCase;
		__table = pTable;
		__hashIdByDefinition =  pTable.getHashMapIdByAttributeValue(pIsToUpperCase, pStrAttributeName);
		__attributeName = pStrAttributeName;
		__handler = new AutoCompleteTextViewHandler();

	}
	public void updateAdapter(){
		updateAdapter(false);
	}
	/**
	 * The first call, made from the constructor, posts no redraw; later calls use postInvalidate,
	 * which may be called from a non-UI thread.
	 */
	private void updateAdapter(boolean pIsFirstTime) {
		__hashIdByDefinition = __table.getHashMapIdByDefinition(__isToUpperCase, __attributeName);
		if( autoCompleteEditText != null){
				arrayAdapter = new ArrayAdapter<String>(
									activity,
									R.layout.spinner_item,
									getVetorStrId () );
				autoCompleteEditText.setAdapter(arrayAdapter);
				if(!pIsFirstTime)
					autoCompleteEditText.postInvalidate();
		}
		
	}

	/**
	 * Returns the map's values, not its keys, in insertion order, or an empty array when no map is
	 * loaded.
	 */
	public String[] getVetorStrId() {
		if (__hashIdByDefinition != null) {
			Set<String> vListKey = __hashIdByDefinition.keySet();
			ArrayList<String> vListId = new ArrayList<String>();
			for (String vKey : vListKey) {
				String vContent = __hashIdByDefinition.get(vKey);
				vListId.add(vContent);
			}
			String[] vVetorId = new String[vListId.size()];
			vListId.toArray(vVetorId);
			return vVetorId;
		}
		return new String[0];
	}
	/**
	 * A linear scan with an exact, case-sensitive match: the first key whose text equals pToken is
	 * returned, and null means the text is absent.
	 */
	public String getIdOfTokenIfExist(String pToken){
		if (__hashIdByDefinition != null) {
			Set<String> vListKey = __hashIdByDefinition.keySet();
			
			for (String vKey : vListKey) {
				String vContent = __hashIdByDefinition.get(vKey);
				if(pToken.compareTo(vContent) == 0){
					//token já existe na estrutura
					return vKey;
				}
			}
			
		} 
		return null;
	}
	
	public String getTokenOfId(String pId){
		if( __hashIdByDefinition != null && __hashIdByDefinition.containsKey(pId)){
			return __hashIdByDefinition.get(pId);
		}
		return null;
	} 
	/**
	 * With the map {"3" -> "PILSEN"}, "PILSEN" reloads row 3 into pTable and returns "3", while
	 * "IPA" is inserted and its new id returned. This overload neither refreshes the map nor
	 * notifies the handler.
	 */
	public String addTupleIfNecessay (Table pTable, String pTokenDefinition){
		String vId = getIdOfTokenIfExist(pTokenDefinition);
		if(vId == null){
			//inserir no bd e pegar o id de retorno para adicioná-lo no objeto 	
			pTable.clearData();
			pTable.setAttrStrValue(__attributeName, pTokenDefinition);
			Long vNewId = pTable.insert();
			vId = vNewId.toString();
		}else{
			pTable.clearData();
			pTable.setAttrStrValue("id", vId);
			pTable.select();
		}
		return vId;
		
		
	}
	public String addTupleIfNecessay (Table pTable){
		//realizar consulta antes de inserir, para evitar duplicidade
		String vValueAttribute = pTable.getStrValueOfAttribute(__attributeName);
		String vId = getIdOfTokenIfExist(vValueAttribute);
		if(vId == null){
			pTable.formatToSQLite();
			Long vNewId = pTable.insert();
			// A negative insert result is returned as null, and only a real insert sends the
			// refresh message.
			if(vNewId >= 0){
				
				if(__handler != null ){
					__handler.sendEmptyMessage(0);
				}
				vId = vNewId.toString();
			}else{
				vId = null;
			}
		}
		return vId;


	}	

	
	public class AutoCompleteTextViewHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			updateAdapter();
		}
	}
}
