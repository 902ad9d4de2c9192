/*
 * For the rows of a Table whose dependent attribute has a given value, lists the display text of
 * the row each foreign key points to, keyed by that foreign key id. getVetorStrId loads the map
 * that isEmpty, getIdOfTokenIfExist and getTokenOfId read, so it must run first.
 */
package app.valridex.manhattanbeer.common.TextView;

import app.valridex.manhattanbeer.database.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class TableDependentFKAutoCompleteTextView {

	Table __table;

	/**
	 * These "nome" defaults are replaced by the constructor's arguments.
	 */
	String __attributeFK = "nome";
	String __attributeDependent;

	String __attributeValueOfFK = "nome";

	LinkedHashMap<String, String> __hashIdByDefinition;
	
	public TableDependentFKAutoCompleteTextView(Table pTable,
			String pAttributeDependent,
			String pAttributeFK,
			String pAttributeValueOfFK) {
		__table = pTable;
		__attributeDependent = pAttributeDependent;
		__attributeFK = pAttributeFK;
		__attributeValueOfFK = pAttributeValueOfFK;
		

	}
	
	public boolean isEmpty(){
		return __hashIdByDefinition == null || __hashIdByDefinition.size() == 0;
	}
	
	/**
	 * Clears the table's values before setting the filter. Rows that share a foreign key collapse
	 * into one entry at its first position, so rows with keys 7, 9, 7 give keys 7 and 9.
	 */
	public LinkedHashMap<String, String> getHashIdByDefinition(String pValueAttributeDependent) {
		__table.clearData();
		__table.setAttrStrValue(__attributeDependent, pValueAttributeDependent);
		LinkedHashMap<String, String> vHash = new LinkedHashMap<String, String>();
		ArrayList<Table> vList = __table.getListTable();
		for(Table tupla : vList){
			String vName = tupla.getValorDoAtributoDaChaveExtrangeira(__attributeFK, __attributeValueOfFK);
			String vId  = tupla.getStrValueOfAttribute(__attributeFK);
			vHash.put(vId, vName);			
			
		}
		return vHash;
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
	 * pTableFK is a row of the referenced table: its display attribute is checked against the map,
	 * and the row is inserted only when absent. A negative insert result falls back to the first
	 * row matching its remaining values, with the id cleared first.
	 */
	public String addTupleIfNecessay (Table pTableFK){
		String vValueAttribute = pTableFK.getStrValueOfAttribute(__attributeValueOfFK);
		String vId = getIdOfTokenIfExist(vValueAttribute);
		if(vId == null){
			pTableFK.formatToSQLite();
			Long vNewId = pTableFK.insert();
			if(vNewId >= 0){				
				vId = vNewId.toString();
			}else{
				pTableFK.setAttrStrValue("id", null);
				Table vTupla = pTableFK.getFirstTupla();
				if(vTupla != null)
					vId = vTupla.getStrValueOfAttribute("id");
				else 
					vId =null;
			}
		}
		return vId;


	}
	
	
}
