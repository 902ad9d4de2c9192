/*
 * Lists the nome values of a Table's rows filtered by one dependent attribute, keeping an
 * id-to-nome map so ids and texts can be looked up both ways. getVetorStrId must run first, since
 * it alone fills the map that isEmpty and the lookups read.
 */
package app.valridex.manhattanbeer.common.TextView;

import app.valridex.manhattanbeer.database.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class TableDependentAutoCompleteTextView {

	Table __table;

	String __attributeName = "nome";
	String __attributeDependentName;

	LinkedHashMap<String, String> __hashIdByDefinition;
	

	public TableDependentAutoCompleteTextView(Table pTable,
			String pStrAttributeNameDependent) {
		__attributeDependentName = pStrAttributeNameDependent;
		__table = pTable;

	}

	public boolean isEmpty(){
		return __hashIdByDefinition == null || __hashIdByDefinition.size() == 0;
	}

	
	/**
	 * Sets only the dependent attribute on the shared table, leaving any other values already on
	 * it in place, and asks for the map with upper-casing on.
	 */
	public LinkedHashMap<String, String> getHashIdByDefinition(String pValueAttributeDependent) {
		__table.setAttrStrValue(__attributeDependentName, pValueAttributeDependent);
		return __table.getHashMapIdByAttributeValue(true, __attributeName);
	}
	
	public String[] getVetorStrId(String pValueAttributeDependent) {
		__hashIdByDefinition = getHashIdByDefinition(pValueAttributeDependent);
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
	 * Inserts when the row's nome is not in the last loaded map. If the insert returns a negative
	 * id, the id is cleared and the id of the first row matching pTable's remaining values is
	 * returned, or null when there is none.
	 */
	public String addTupleIfNecessay (Table pTable){
		String vValueAttribute = pTable.getStrValueOfAttribute(__attributeName);
		String vId = getIdOfTokenIfExist(vValueAttribute);
		if(vId == null){
			pTable.formatToSQLite();
			Long vNewId = pTable.insert();
			if(vNewId >= 0){
				
				vId = vNewId.toString();
			}else{
				pTable.setAttrStrValue("id", null);
				Table vTupla = pTable.getFirstTupla();
				if(vTupla != null)
					vId = vTupla.getStrValueOfAttribute("id");
				else 
					vId =null;
			}
		}
		return vId;


	}
	
	
}
