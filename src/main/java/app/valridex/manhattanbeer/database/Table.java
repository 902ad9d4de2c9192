/*
 * Maps one SQLite table onto a set of Attribute objects, which are held both in a hash keyed by
 * name and in a list that keeps the order in which they were added. The attribute values serve as
 * the current row and also as the query filter. select and the getListTable variants build a WHERE
 * clause from the non-empty attributes, run it through the Database's SQLiteDatabase and copy the
 * cursor columns by position, into this instance or into new instances made by factory(). insert,
 * update, updateId and remove write the values back by id. Other methods only build SQL text:
 * CREATE TABLE, indexes, and insert, update and delete strings. Because columns are copied by
 * position and queries filter on whatever is set, attributes must be added in the table's column
 * order, and callers clear data before setting filter values.
 */
package app.valridex.manhattanbeer.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.valridex.manhattanbeer.common.Adapter.AppointmentPlaceAdapter;
import app.valridex.manhattanbeer.common.Adapter.AppointmentPlaceMapAdapter;
import app.valridex.manhattanbeer.common.ItemList.AppointmentPlaceItemList;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.primitivetype.HelperInteger;
import app.valridex.manhattanbeer.primitivetype.HelperString;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Subclasses register their attributes through addAttribute and supply factory(), populate() and
 * procedureAfterSynchInsert(); everything else here works from the registered attributes.
 */
public abstract class Table {

	/**
	 * Column names shared by many tables. Lookups through getAttribute also accept other letter
	 * cases, so these match "ID" or "Nome" as well.
	 */
	public static final String ID_UNIVERSAL = "id";
	public static final String CELULAR_SMS_UNIVERSAL = "celular_sms";
	public static final String CELULAR_UNIVERSAL = "celular";
	public static final String TELEFONE_UNIVERSAL = "telefone";
	public static final String TELEFONE_1_UNIVERSAL = "telefone1";
	public static final String TELEFONE_2_UNIVERSAL = "telefone2";
	public static final String NOME_UNIVERSAL = "nome";
	public static final String FAX_UNIVERSAL = "fax";
	public static final String CPF_UNIVERSAL = "cpf";
	public static final String RG_UNIVERSAL = "rg";
	public static final String LATITUDE_INT_UNIVERSAL = "latitude_INT";
	public static final String LONGITUDE_INT_UNIVERSAL = "longitude_INT";

	/**
	 * Unlike the constants above, these are assignable static fields, so a change made anywhere
	 * applies to every table that reads them.
	 */
	public static String CEP_UNIVERSAL = "cep";

	public static String LOGRADOURO_UNIVERSAL = "logradouro";

	public static String EMAIL_UNIVERSAL = "email";
	public static String SITE_UNIVERSAL = "site";

	public static String NUMERO_UNIVERSAL = "numero";
	public static String COMPLEMENTO_UNIVERSAL = "complemento";

	public static String ESTADO_ID_INT_UNIVERSAL = "uf_id_INT";
	public static String CIDADE_ID_INT_UNIVERSAL = "cidade_id_INT";
	public static String PAIS_ID_INT_UNIVERSAL = "pais_id_INT";
	public static String BAIRRO_ID_INT_UNIVERSAL = "bairro_id_INT";
	public static String SEXO_ID_INT_UNIVERSAL = "sexo_id_INT";

	/**
	 * Holds a deferred rewrite of one foreign-key column to a new id, over dependent rows that
	 * were fetched before any rewrite ran.
	 */
	private class ContainerOperationUpdate {
		String __newId;
		ArrayList<Table> __listTable;
		Attribute __attribute;

		public ContainerOperationUpdate(String pNewId,
										ArrayList<Table> pListTable, Attribute pAttribute) {
			__newId = pNewId;
			__listTable = pListTable;
			__attribute = pAttribute;
		}

		/**
		 * Each row gets the new id in the stored column and is written with update(), which writes
		 * every column and matches by the row's id; the row is then cleared. A failed row sets the
		 * result to false, but the loop still goes on to the remaining rows.
		 */
		public boolean execute() {
			boolean vValidade = true;
			for (Table vTableDependent : __listTable) {
				vTableDependent.setAttrStrValue(__attribute.getName(), __newId);
				boolean vValidadeUpdate = vTableDependent.update();

				if (vValidadeUpdate == false) {
					vValidade = false;
				}
				vTableDependent.clearData();
			}
			return vValidade;
		}

	}


	/**
	 * A null or empty array leaves any earlier unique key in place. The key feeds
	 * getStrQueryWhereUniqueId and getStrUniqueKey.
	 */
	public void setUniqueKey(String[] pVetorAttributeName) {
		if (pVetorAttributeName == null
				|| pVetorAttributeName.length == 0)
			return;

		__containerUniqueKey = new ContainerUniqueKey(pVetorAttributeName);
	}

	public static String TAG = "Table";

	/**
	 * While this is null, getStrQueryWhereUniqueId returns null and getStrUniqueKey returns an
	 * empty string.
	 */
	public ContainerUniqueKey __containerUniqueKey = null;

	public String __name;

	/**
	 * Names in first-add order. This order fixes which cursor column fills which attribute, and
	 * the column order of the generated CREATE and INSERT text.
	 */
	public ArrayList<String> __listSortNameAttribute = new ArrayList<String>();

	/**
	 * Keyed by the exact name given to addAttribute; getAttribute falls back to a case-insensitive
	 * scan of these keys.
	 */
	public Hashtable<String, Attribute> __hashNameAttributeByAttribute;

	public Database __database;

	/**
	 * Must return a fresh instance with the same attributes, because list queries fill one such
	 * instance per row by position.
	 */
	public abstract Table factory();

	/**
	 * The attribute map starts empty; the subclass fills it through addAttribute.
	 */
	public Table(String p_name, Database p_database) {
		__name = p_name;
		__database = p_database;
		__hashNameAttributeByAttribute = new Hashtable<String, Attribute>();
	}

	/**
	 * Joins the values with the separator "%%$%%" in column order. It skips an autoincrement
	 * primary key, corporacao_id_int and senha, and writes the text "null" for an empty value. For
	 * nome "Ana" and an empty email the result is "Ana%%$%%null". The skip rules are the same as
	 * in getStrListAttrWithoutCorporacaoAndSenhaIfExist, so position i in the two split strings
	 * refers to the same column.
	 */
	public String getStrListAttrValueWithoutCorporacaoESenhaAttr() {
		String vToken = "";
		for (String vNomeAttr : __listSortNameAttribute) {

			Attribute vAttr = getAttribute(vNomeAttr);
			if(vAttr == null)
				continue;
			if(
					vAttr.isAutoIncrement()
							&&
							vAttr.isPrimaryKey()
					)
			{
				continue;
			}
			String vAttrToLower = vNomeAttr.toLowerCase();
			if (vAttrToLower.compareTo("corporacao_id_int") == 0) {
				continue;
			} else if (vAttrToLower.compareTo("senha") == 0) {
				continue;
			}
			String vValue = "";

			if (vAttr.isEmpty()) {
				vValue = "null";
			} else {
				vValue = vAttr.getStrValue();
			}
			if (vToken.length() == 0) {
				vToken = vToken + (vValue);
			} else {
				vToken = vToken + ("%%$%%" + vValue);
			}
		}
		return vToken;
	}

	/**
	 * Produces the column names that go with getStrListAttrValueWithoutCorporacaoESenhaAttr, in
	 * the same order and with the same skips, for example "nome%%$%%email".
	 */
	public String getStrListAttrWithoutCorporacaoAndSenhaIfExist() {
		String vToken = "";
		for (String vAttrNome : __listSortNameAttribute) {

			Attribute vAttr = getAttribute(vAttrNome);
			if(vAttr == null)
				continue;
			if(
					vAttr.isAutoIncrement()
							&&
					vAttr.isPrimaryKey()
					)
			{
				continue;
			}
			String vAttrToLower = vAttrNome.toLowerCase();
			if (vAttrToLower.compareTo("corporacao_id_int") == 0) {
				continue;
			} else if (vAttrToLower.compareTo("senha") == 0) {
				continue;
			}
			if (vToken.length() == 0) {
				vToken = vToken + (vAttrNome);
			} else {
				vToken = vToken + ("%%$%%" + vAttrNome);
			}
		}
		return vToken;
	}

	/**
	 * Builds a WHERE clause from the unique-key columns, with each value inlined as a quoted
	 * literal rather than bound. For the key {nome, cpf} with "O'Neil" and "123" the result is
	 * "WHERE nome = 'O''Neil' AND cpf = '123' ". The result is null when there is no unique key or
	 * when any remaining key column is empty.
	 */
	public String getStrQueryWhereUniqueId() {
		String vResult = null;
		if (__containerUniqueKey != null) {
			String[] vVetorNameAttribute = __containerUniqueKey.getVetorAttribute();
			String vQuery = "WHERE ";
			String vQueryWhere = "";
			for (String vAttrName : vVetorNameAttribute) {

				Attribute vAttr = getAttribute(vAttrName);

				// corporacao_id_int is skipped before the empty check, so it never makes the
				// result null. If it is the only key column, the result is just "WHERE ".
				if (vAttrName.toLowerCase().compareTo("corporacao_id_int") == 0) {
					continue;
				}
				if (vAttr.isEmpty())
					return vResult;

				if (vQueryWhere.length() == 0) {
					vQueryWhere += (vAttr.getName() + " = " + getStrLiteralSQL(vAttr.getStrValue()));
				} else {
					vQueryWhere += (" AND " + vAttr.getName() + " = " + getStrLiteralSQL(vAttr.getStrValue()) + " ");
				}

			}
			vQuery += (vQueryWhere);
			vResult = vQuery;
		}

		return vResult;
	}

	/**
	 * A null value becomes the bare word null. Otherwise each single quote is doubled, which is
	 * the SQL escape, and the value is wrapped in quotes.
	 */
	private static String getStrLiteralSQL(String pValor) {
		if (pValor == null)
			return "null";
		return "'" + pValor.replace("'", "''") + "'";
	}


	/**
	 * A case-insensitive comparison with this table's name; a null or empty argument gives false.
	 */
	public boolean isEqual(String p_nomeTabela) {
		boolean vResult = false;
		if (p_nomeTabela == null || p_nomeTabela.length() == 0)
			return false;
		String v_nomeTabela = p_nomeTabela.toLowerCase();
		String v_myName = __name.toString().toLowerCase();
		if (v_nomeTabela.compareTo(v_myName) == 0)
			vResult = true;
		return vResult;
	}

	/**
	 * A null or empty name returns null, not an empty list. Only the argument is lower-cased; the
	 * stored foreign-key table name is compared as it is, so it matches only when it is stored in
	 * lower case.
	 */
	public ArrayList<Attribute> getListAttributeFKOfTable(String pStrName) {

		ArrayList<Attribute> vListAttribute = new ArrayList<Attribute>();
		if (pStrName == null) {
			vListAttribute = null;
		} else if (pStrName.length() == 0) {
			vListAttribute = null;
		} else {
			String s = pStrName.toLowerCase();
			for (String vAttrName : __listSortNameAttribute) {

				Attribute vAttr = getAttribute(vAttrName);

				if (vAttr.isFK()) {
					String vTable = vAttr.getStrTableFK();
					if (vTable.compareTo(s) == 0) {

						vListAttribute.add(vAttr);
					}

				}

			}
		}
		return vListAttribute;
	}

	/**
	 * Uses the same matching as getListAttributeFKOfTable but stops at the first foreign key to
	 * the named table.
	 */
	public boolean isTableDependent(String pStrName) {
		boolean vResult = false;

		if (pStrName == null || pStrName.length() == 0) {

		} else {
			String s = pStrName.toLowerCase();
			for (String vAttrName : __listSortNameAttribute) {

				Attribute vAttr = getAttribute(vAttrName);

				if (vAttr.isFK()) {
					String vTable = vAttr.getStrTableFK();
					if (vTable.compareTo(s) == 0) {
						return true;
					}
				}

			}
		}
		return vResult;
	}

	/**
	 * Returns every foreign-key attribute, in column order.
	 */
	public ArrayList<Attribute> getListAttributeFK() {

		ArrayList<Attribute> vListAttribute = new ArrayList<Attribute>();

		for (String vAttrName : __listSortNameAttribute) {

			Attribute vAttr = getAttribute(vAttrName);

			if (vAttr.isFK()) {
				vListAttribute.add(vAttr);
			}

		}

		return vListAttribute;
	}

	/**
	 * For each column of pTableDependent that references this table, loads the dependent rows
	 * holding pOldId in that column, using the dependent table's attributes as the filter. It
	 * pairs those rows with pNewId. The rows are fetched now and updated later, in
	 * updateListIdInListTableDependent.
	 */
	public ArrayList<ContainerOperationUpdate> getListContainerOperationUpdateOfTableDependent(
			String pOldId, String pNewId, Table pTableDependent) {
		ArrayList<ContainerOperationUpdate> vListContainerOperationUpdate = new ArrayList<ContainerOperationUpdate>();
		ArrayList<Attribute> vListAttribute = pTableDependent.getListAttributeFKOfTable(this.getName());
		for (Attribute vAttr : vListAttribute) {

			// Clearing first makes the foreign-key column the only filter, so no leftover value
			// narrows the lookup.
			pTableDependent.clearData();
			pTableDependent.setAttrStrValue(vAttr.getName(), pOldId);

			ArrayList<Table> vListTableLinked = pTableDependent.getListTable(new String[]{ID_UNIVERSAL},
					true);

			vListContainerOperationUpdate.add(new ContainerOperationUpdate(
					pNewId, vListTableLinked, vAttr));
		}
		// The dependent table instance is left empty for the next caller.
		pTableDependent.clearData();
		return vListContainerOperationUpdate;

	}

	/**
	 * Metodo que atualiza o id de cada tupla desta tabela para o novo id
	 */
	public boolean updateListIdToNewId(String[] pListOldId, String[] pListNewId) {
		boolean vValidade = true;
		// Pairs run from the last to the first. With old [5,6] and new [6,7], row 6 becomes 7
		// before row 5 is moved to 6.
		for (int i = pListNewId.length - 1; i >= 0; i--) {
			try{
				String vOldId = pListOldId[i];
				String vNewId = pListNewId[i];
				// Null, empty or unchanged pairs need no update.
				if (
						vOldId == null
								|| vNewId == null
								|| vOldId.length() == 0
								|| vNewId.length() == 0
								|| vOldId.compareTo(vNewId) == 0
								)
					continue;

				// New ids that HelperInteger.parserInteger cannot read, or that are negative, are
				// skipped without marking a failure.
				Integer vIndexCheck = HelperInteger.parserInteger(vNewId);
				if(vIndexCheck == null || vIndexCheck < 0)
					continue;
				// Clearing leaves only the id set, so updateId writes nothing but the id column.
				// Values left from an earlier row would otherwise be copied into this one.
				clearData();
				setAttrStrValue(ID_UNIVERSAL, vOldId);
				boolean vValidadeUpdate = updateId(vNewId, false);
				if (vValidadeUpdate == false) {
					vValidade = false;
				}
			}catch (Exception ex){}

		}
		return vValidade;
	}

	/**
	 * Metodo que atualiza todos as referencia dentro das tuplas dependentes
	 */
	public boolean updateListIdInListTableDependent(String[] pListOldId,
													   String[] pListNewId) {
		// Asks the Database for the tables whose foreign keys point at this one; each of them is
		// handled on its own.
		ArrayList<Table> vListTableDependent = __database
				.getListTableDependent(this.getName());
		boolean vValidade = true;
		for (Table vTableDependent : vListTableDependent) {
			ArrayList<ContainerOperationUpdate> vTotalListContainerOperationUpdate = new ArrayList<ContainerOperationUpdate>();

			// Every pair's rows are collected before any are rewritten. With pairs 1→2 and 2→3,
			// rows that held 1 end with 2 and rows that held 2 end with 3. Rewriting during
			// collection would have moved the former rows on to 3.
			for (int i = 0; i < pListNewId.length; i++) {
				String vOldId = pListOldId[i];
				String vNewId = pListNewId[i];
				// The text "null" as a new id means the pair is skipped.
				if (vNewId.compareTo("null") == 0
						|| vNewId.compareTo(vOldId) == 0)
					continue;
				ArrayList<ContainerOperationUpdate> vListContainerOperationOfTable = getListContainerOperationUpdateOfTableDependent(
						vOldId, vNewId, vTableDependent);
				for (ContainerOperationUpdate containerOperationUpdate : vListContainerOperationOfTable) {
					vTotalListContainerOperationUpdate
							.add(containerOperationUpdate);
				}
			}
			for (ContainerOperationUpdate containerOperationUpdate : vTotalListContainerOperationUpdate) {
				if (!containerOperationUpdate.execute())
					vValidade = false;
			}
		}
		return vValidade;
	}

	/*
		Metodo que popula os dados na Tabela
	 */
	public abstract void populate();

	public AppointmentPlaceMapAdapter getAppointmentPlacesMapAdapter(
			Activity pActivity) {
		String vStrId = getStrValueOfAttribute(ID_UNIVERSAL);
		int vId = -1;
		// A missing id gives -1. A non-numeric id makes Integer.valueOf throw
		// NumberFormatException.
		if (vStrId != null) vId = Integer.valueOf(vStrId);
		// The bairro name comes from getNomeDaChaveExtrangeira, which runs a select on the
		// referenced table.
		AppointmentPlaceItemList place = new AppointmentPlaceItemList(pActivity, vId,
				getStrValueOfAttribute(LOGRADOURO_UNIVERSAL),
				getStrValueOfAttribute(NUMERO_UNIVERSAL),
				getStrValueOfAttribute(COMPLEMENTO_UNIVERSAL),
				getNomeDaChaveExtrangeira(BAIRRO_ID_INT_UNIVERSAL), null, null, null, getStrValueOfAttribute(EXTDAOEntidade.CEP_UNIVERSAL), getPhones(), getStrValueOfAttribute(EXTDAOEntidade.EMAIL_UNIVERSAL), getStrValueOfAttribute(EXTDAOEntidade.SITE_UNIVERSAL)

		);
		return new AppointmentPlaceMapAdapter(pActivity,
				place, vStrId);
	}

	public AppointmentPlaceAdapter getAppointmentPlacesAdapter(
			Context p_context) {
		String vStrId = getStrValueOfAttribute(ID_UNIVERSAL);
		int vId = -1;
		if (vStrId != null) vId = Integer.valueOf(vStrId);
		// The same place as in getAppointmentPlacesMapAdapter, wrapped in a one-element list for
		// the list adapter.
		ArrayList<AppointmentPlaceItemList> result = new ArrayList<AppointmentPlaceItemList>();
		AppointmentPlaceItemList place = new AppointmentPlaceItemList(p_context, vId,
				getStrValueOfAttribute(LOGRADOURO_UNIVERSAL),
				getStrValueOfAttribute(NUMERO_UNIVERSAL),
				getStrValueOfAttribute(COMPLEMENTO_UNIVERSAL),
				getNomeDaChaveExtrangeira(BAIRRO_ID_INT_UNIVERSAL), null, null, null, getStrValueOfAttribute(EXTDAOEntidade.CEP_UNIVERSAL), getPhones(), getStrValueOfAttribute(EXTDAOEntidade.EMAIL_UNIVERSAL), getStrValueOfAttribute(EXTDAOEntidade.SITE_UNIVERSAL)

		);
		result.add(place);
		return new AppointmentPlaceAdapter(p_context, result);
	}

	/**
	 * Gives null both when the attribute is unknown and when its value is null.
	 */
	public String getStrValueOfAttribute(String pAttrName) {
		Attribute vAttr = getAttribute(pAttrName);
		return vAttr == null ? null : vAttr.getStrValue();

	}

	public LinkedHashMap<String, String> getHashMapIdByDefinition(
			boolean p_isToUpperCase) {

		return getHashMapIdByDefinition(p_isToUpperCase,
				Table.NOME_UNIVERSAL);
	}

	public LinkedHashMap<String, String> getHashMapIdByDefinition(
			boolean p_isToUpperCase, String pNomeAttr) {
		// Clearing removes all filters, so every row is read, ordered by id. This also wipes the
		// instance's current values.
		this.clearData();
		LinkedHashMap<String, String> hashTable = new LinkedHashMap<String, String>();
		ArrayList<Table> vList = this.getListTable(new String[]{ID_UNIVERSAL}, true);
		if ((vList == null) || (vList.size() <= 0))
			return hashTable;
		for (Table iEntry : vList) {

			String v_strId = iEntry.getAttribute(ID_UNIVERSAL)
					.getStrValue();

			String v_strNome = iEntry.getAttribute(pNomeAttr).getStrValue();

			// Rows with a null name are left out. Other names are forced to upper case or lower
			// case, and the LinkedHashMap keeps the id order.
			if (null != v_strNome) {
				String v_strNomeModificado = v_strNome;
				if (p_isToUpperCase) {
					v_strNomeModificado = v_strNomeModificado.toUpperCase();
				} else {
					v_strNomeModificado = v_strNomeModificado.toLowerCase();
				}
				hashTable.put(v_strId, v_strNomeModificado);

			}
		}

		return hashTable;
	}

	public boolean containsAttribute(String pStrAttribute) {
		return getAttribute(pStrAttribute) != null;

	}

	/**
	 * Unlike getHashMapIdByDefinition, the current values are not cleared, so any attribute that
	 * is set filters the rows. Names keep their case unless upper case is asked for.
	 */
	public LinkedHashMap<String, String> getHashMapIdByAttributeValue(
			boolean p_isToUpperCase, String pStrNameAttribute) {

		LinkedHashMap<String, String> hashTable = new LinkedHashMap<String, String>();

		try {
			// An unknown attribute returns null. A failed query returns an empty map, and an
			// exception part-way returns the entries gathered so far.
			if (!containsAttribute(pStrNameAttribute))
				return null;

			ArrayList<Table> vListTupla = getListTable(new String[]{ID_UNIVERSAL}, null,
					true);
			if (vListTupla == null)
				return hashTable;

			for (Table iEntry : vListTupla) {

				String v_strId = iEntry.getAttribute(ID_UNIVERSAL)
						.getStrValue();

				String v_strNome = iEntry.getAttribute(pStrNameAttribute).getStrValue();

				if (null != v_strNome) {
					String v_strNomeModificado = v_strNome;
					if (p_isToUpperCase) {
						v_strNomeModificado = v_strNomeModificado
								.toUpperCase();
					}
					hashTable.put(v_strId, v_strNomeModificado);
				}
			}
		} catch (Exception ex) {

		}
		return hashTable;
	}

	/**
	 * Clears the filters and returns the nome of every row, ordered by id.
	 */
	public String[] getVetorStringDefinition(boolean p_isToUpperCase) {
		this.clearData();
		ArrayList<Table> vListTable = this.getListTable(new String[]{ID_UNIVERSAL}, true);

		ArrayList<String> vListToken = new ArrayList<String>();
		for (Table iEntry : vListTable) {

			String v_strNome = iEntry.getAttribute(NOME_UNIVERSAL)
					.getStrValue();

			if (null != v_strNome) {
				String v_strNomeModificado = v_strNome;
				if (p_isToUpperCase) {
					v_strNomeModificado = v_strNomeModificado.toUpperCase();
				}
				vListToken.add(v_strNomeModificado);
			}
		}
		// The array is sized by the row count, not by the number of names. With 3 rows and one
		// null name the result is [A, B, null].
		String[] vVetorTokenRetorno = new String[vListTable.size()];
		vListToken.toArray(vVetorTokenRetorno);
		return vVetorTokenRetorno;
	}

	/**
	 * Reads the id held in p_nomeChave and builds the referenced table through
	 * Database.factoryTable. It selects that row by id and returns its nome. The result of select
	 * is not checked, so when no row matches, the value is whatever the new instance's nome
	 * attribute holds.
	 */
	public String getNomeDaChaveExtrangeira(String p_nomeChave) {
		String vResult = null;
		String v_id = null;
		Attribute v_attr = getAttribute(p_nomeChave);
		if (v_attr == null) {
			return vResult;
		}
		v_id = v_attr.getStrValue();
		if (v_id == null || v_id.length() == 0) {
			return vResult;
		}
		String v_nameTableFK = v_attr.getStrTableFK();
		Database v_database = getDatabase();
		Table v_tableFK = v_database.factoryTable(v_nameTableFK);
		v_tableFK.setAttrStrValue(Table.ID_UNIVERSAL, v_id);
		v_tableFK.select();
		Attribute v_attrNomeTabelaFK = v_tableFK
				.getAttribute(Table.NOME_UNIVERSAL);
		if (v_attrNomeTabelaFK != null) {
			vResult = v_attrNomeTabelaFK.getStrValue();
		}
		return vResult;
	}

	/**
	 * Same lookup as getNomeDaChaveExtrangeira, but it returns any column of the referenced row,
	 * and only when select found the row; otherwise it returns null.
	 */
	public String getValorDoAtributoDaChaveExtrangeira(String p_nomeChave, String pNomeDoAtributoNaTabelaExtrangeira) {
		String vResult = null;
		String v_id = null;
		Attribute v_attr = getAttribute(p_nomeChave);
		if (v_attr == null) {
			return vResult;
		}
		v_id = v_attr.getStrValue();
		if (v_id == null || v_id.length() == 0) {
			return vResult;
		}
		String v_nameTableFK = v_attr.getStrTableFK();
		Database v_database = getDatabase();
		Table v_tableFK = v_database.factoryTable(v_nameTableFK);
		v_tableFK.setAttrStrValue(Table.ID_UNIVERSAL, v_id);
		boolean vValidadeSelect = v_tableFK.select();
		if (vValidadeSelect) {
			Attribute v_attrNomeTabelaFK = v_tableFK
					.getAttribute(pNomeDoAtributoNaTabelaExtrangeira);
			if (v_attrNomeTabelaFK != null) {
				vResult = v_attrNomeTabelaFK.getStrValue();
			}
		}
		return vResult;
	}

	/**
	 * Loads p_table by id and reads its nome. p_table is changed by this call, and it must have a
	 * nome attribute.
	 */
	public String getNomeDoIdentificadorDaTabela(String p_id, Table p_table) {
		p_table.setAttrStrValue(Table.ID_UNIVERSAL, p_id);
		p_table.select();
		return p_table.getAttribute(Table.NOME_UNIVERSAL).getStrValue();
	}

	public void setDatabase(Database p_database) {
		__database = p_database;
	}

	/**
	 * Collects telefone, telefone1, telefone2 and celular in that order, leaving out those whose
	 * value is null.
	 */
	public ArrayList<String> getPhones() {
		final ArrayList<String> phones = new ArrayList<String>();

		String v_phone = getStrValueOfAttribute(TELEFONE_UNIVERSAL);
		String v_phone1 = getStrValueOfAttribute(TELEFONE_1_UNIVERSAL);
		String v_phone2 = getStrValueOfAttribute(TELEFONE_2_UNIVERSAL);
		String v_celular = getStrValueOfAttribute(CELULAR_UNIVERSAL);

		String[] v_telefones =
				{
						v_phone, v_phone1, v_phone2, v_celular
				};
		for (String v_telefone : v_telefones) {
			if (v_telefone != null) {
				phones.add(v_telefone);
			}
		}

		return phones;

	}

	public String getName() {
		return __name;
	}

	public Database getDatabase() {
		return __database;
	}

	/**
	 * Names are compared exactly. A second attribute with the same name is ignored, so the first
	 * one keeps its place in the column order.
	 */
	public void addAttribute(Attribute p_attribute) {
		if (p_attribute == null)
			return;
		String v_strNameAttribute = p_attribute.getName();
		if (__hashNameAttributeByAttribute.containsKey(v_strNameAttribute)) {
		} else {
			__hashNameAttributeByAttribute.put(v_strNameAttribute, p_attribute);
			__listSortNameAttribute.add(v_strNameAttribute);
		}
	}

	/**
	 * Goes in Hashtable key order, not column order. A composite key therefore appears in that
	 * order in CREATE TABLE and in select's WHERE clause.
	 */
	public ArrayList<Attribute> getListAttributeKey() {
		Enumeration<String> v_listNameStrAttr = __hashNameAttributeByAttribute
				.keys();
		String v_strNameElement = null;
		ArrayList<Attribute> v_list = new ArrayList<Attribute>();
		while (v_listNameStrAttr.hasMoreElements()) {
			v_strNameElement = v_listNameStrAttr.nextElement();
			Attribute v_attr = __hashNameAttributeByAttribute
					.get(v_strNameElement);
			if (v_attr.isPrimaryKey()) {
				v_list.add(v_attr);
			}

		}
		return v_list;
	}

	/**
	 * Tries an exact lookup first, then a trimmed, case-insensitive scan, so "NOME " finds "nome".
	 * Returns null when nothing matches. A null name throws NullPointerException from
	 * Hashtable.containsKey.
	 */
	public Attribute getAttribute(String p_strNameAttribute) {

		if (!__hashNameAttributeByAttribute
				.containsKey(p_strNameAttribute)) {
			String v_strNameAttr = p_strNameAttribute.toLowerCase().trim();
			Enumeration<String> v_listNameStrAttr = __hashNameAttributeByAttribute
					.keys();
			String v_strNameElement = null;
			while (v_listNameStrAttr.hasMoreElements()) {
				v_strNameElement = v_listNameStrAttr.nextElement();
				String v_strNameCompare = v_strNameElement.toLowerCase().trim();
				if (v_strNameCompare.equals(v_strNameAttr)) {
					return __hashNameAttributeByAttribute.get(v_strNameElement);
				}
			}
			return null;
		} else {
			return __hashNameAttributeByAttribute.get(p_strNameAttribute);
		}

	}

	/**
	 * Carrega as colunas apartir do conjunto de informações obtidas atraves do
	 * p_tupleKey
	 *
	 * @param p_tupleKey : Incluir apenas colunas chaves
	 */
	public List<Tuple> selectV2(Tuple p_tupleKey) {

		// Returns one Tuple per matching row, filled with only the key columns named by
		// p_tupleKey. Each key gets a placeholder bound to the tuple's value, for example "id = ?
		// AND nome = ?".
		List<Tuple> list = new ArrayList<Tuple>();
		String[] v_vetorChave = p_tupleKey.getVectorStrKeyNameAttr();
		String[] v_vetorArg = new String[v_vetorChave.length];
		String v_strSelection = "";
		int v_index = 0;
		for (String v_strKey : v_vetorChave) {
			v_strSelection += (v_index > 0 ? " AND " : "") + v_strKey + " = ?";
			v_vetorArg[v_index] = p_tupleKey.getStrValue(v_strKey);
			v_index++;
		}
		SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();
		Cursor cursor = v_SQLiteDatabase.query(getName(), v_vetorChave, v_strSelection,
				v_vetorArg, null, "", "");

		try {
			// A cursor error ends the read early and returns the tuples gathered so far.
			if (cursor.moveToFirst()) {
				do {
					Tuple v_tuple = new Tuple();
					v_index = 0;
					for (String v_strNameAttr : v_vetorChave) {
						String v_strValue = cursor.getString(v_index);
						v_tuple.addAttrValue(v_strNameAttr, v_strValue);
						v_index++;
					}
					list.add(v_tuple);
				} while (cursor.moveToNext());
			}

		} catch (Exception ex) {
		}

		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();

		return list;
	}

	/**
	 * Unknown names are ignored without any signal, so a misspelled column simply sets nothing.
	 */
	public void setAttrStrValue(String p_strName, String p_strValue) {
		Attribute v_attr = getAttribute(p_strName);
		if (v_attr != null) {
			v_attr.setStrValue(p_strValue);
		}

	}

	/**
	 * Deletes the row whose id is held in this instance.
	 */
	public boolean remove(boolean pIsToInsertInSynchronizeTable) {
		String vId = getStrValueOfAttribute(ID_UNIVERSAL);
		return remove(vId, pIsToInsertInSynchronizeTable);
	}

	/**
	 * Deletes by id with a bound parameter. Returns true only when at least one row was removed; a
	 * null or empty id, or an exception, gives false.
	 */
	public boolean remove(String pId, boolean pIsToInsertInSynchronizeTable) {

		boolean vResult = false;
		if (pId == null)
			return false;
		if (pId.length() == 0)
			return false;
		SQLiteDatabase v_SQLiteDatabase = null;
		try {

			v_SQLiteDatabase = __database.getSQLiteDatabase();

			int vNumberRowsAffected = v_SQLiteDatabase.delete(getName(),
					ID_UNIVERSAL + " = ?", new String[]{pId});
			if (vNumberRowsAffected > 0) {
				vResult = true;
			}
		} catch (Exception e) {
		}

		return vResult;

	}

	public boolean isEmpty() {
		boolean v_validade = false;
		SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();
		// Reads at most one id. The table counts as empty when no row comes back, and also when
		// reading the cursor fails.
		Cursor cursor = v_SQLiteDatabase.query(getName(),
				new String[]{ID_UNIVERSAL}, null, null, "", "", null, "1");
		v_validade = true;
		try {
			if (cursor.moveToFirst()) {
				v_validade = false;
			}

		} catch (Exception ex) {
		}

		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		return v_validade;
	}

	/**
	 * Loads at most one matching row into this instance. Returns true only when a row was read.
	 */
	public boolean select() {

		ArrayList<Attribute> v_vetorAttributeWithStrValue = getListAttributeWithStrValue();

		int v_index = 0;// /////Iniciando o v_index
		ArrayList<String> vListArg = new ArrayList<String>();
		for (Attribute v_attr : v_vetorAttributeWithStrValue) {
			String vStrValue = v_attr.getStrValue();
			// The bound values come from the non-empty attributes in Hashtable order. Values that
			// HelperString.checkIfIsNull turns into null are left out.
			if (HelperString.checkIfIsNull(vStrValue) == null)
				continue;
			vListArg.add(vStrValue);

			v_index++;
		}

		String[] v_vetorArg = new String[vListArg.size()];
		vListArg.toArray(v_vetorArg);

		boolean v_validade = false;
		// The placeholders come from the primary-key attributes only; a key with a null value
		// becomes IS NULL.
		String v_querSelect = getStrQueryWhereDoSelect();

		SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();
		Cursor cursor = v_SQLiteDatabase.query(this.getName(), null,
				v_querSelect, v_vetorArg, null, "", "", "1");

		try {

			if (cursor.moveToFirst()) {
				// Clearing before the copy means that if reading a column fails part-way, the
				// columns not yet copied stay empty rather than keeping their filter values.
				this.clearData();
				do {
					v_validade = true;
					v_index = 0;
					// Columns are copied by position: cursor column i fills the i-th added
					// attribute. This holds only while the table's column order matches the add
					// order.
					for (String v_strNameAttr : __listSortNameAttribute) {
						String v_strValue = cursor.getString(v_index);

						this.setAttrStrValue(v_strNameAttr, v_strValue);
						v_index++;
					}
				} while (cursor.moveToNext());
			}

		} catch (Exception ex) {
		}

		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
		// Retorno
		return v_validade;
	}

	/**
	 * Returns null, not an empty array, when no attribute holds a value.
	 */
	public String[] getVetorValueOfAttributeWithValue() {
		ArrayList<String> vListValue = getListValueOfAttributeWithValue();
		if (vListValue.size() == 0)
			return null;
		else {
			String[] vVetor = new String[vListValue.size()];
			return vListValue.toArray(vVetor);
		}

	}

	/**
	 * Values come in Hashtable order, not column order.
	 */
	public ArrayList<String> getListValueOfAttributeWithValue() {
		Enumeration<String> v_listNameStrAttr = __hashNameAttributeByAttribute
				.keys();
		String v_strNameElement = null;
		ArrayList<String> vListString = new ArrayList<String>();
		ArrayList<String> vListContent = new ArrayList<String>();
		while (v_listNameStrAttr.hasMoreElements()) {
			v_strNameElement = v_listNameStrAttr.nextElement();
			Attribute v_attr = __hashNameAttributeByAttribute.get(v_strNameElement);
			if (!v_attr.isEmpty()) {
				vListContent.add(v_attr.getStrValue());
			}
		}

		return vListContent;
	}

	/**
	 * Supplies the filter for select and the getListTable methods: every non-empty attribute, in
	 * Hashtable order.
	 */
	public ArrayList<Attribute> getListAttributeWithStrValue() {
		Enumeration<String> v_listNameStrAttr = __hashNameAttributeByAttribute
				.keys();
		String v_strNameElement = null;
		ArrayList<Attribute> v_listReturn = new ArrayList<Attribute>();
		while (v_listNameStrAttr.hasMoreElements()) {
			v_strNameElement = v_listNameStrAttr.nextElement();
			Attribute v_attr = __hashNameAttributeByAttribute
					.get(v_strNameElement);
			if (!v_attr.isEmpty()) {
				v_listReturn.add(v_attr);
			}
		}

		return v_listReturn;
	}

	public Table getFirstTupla() {
		// No ordering and no filter beyond the attributes already set; limited to one row.
		return getFirstTupla(null, true);
	}

	public Table getFirstTupla(String[] p_vectorOrderAttrNameToOrderBy,
							   boolean pIsToSetIdCorporacao) {

		// The limit " 0,1 " is SQLite's offset,count form: skip none, return one.
		ArrayList<Table> vListTupla = getListTable(
				p_vectorOrderAttrNameToOrderBy, " 0,1 ", pIsToSetIdCorporacao);
		if (vListTupla == null)
			return null;
		if (vListTupla.size() <= 0)
			return null;
		return vListTupla.get(0);

	}

	/**
	 * A null or empty array gives "", which means no ORDER BY. {"nome","id"} gives "nome , id ".
	 */
	private String getStrOrderBy(String[] p_vectorOrderAttrNameToOrderBy) {
		String v_clause = null;
		if (p_vectorOrderAttrNameToOrderBy == null) {
			v_clause = "";
			return v_clause;
		}
		if (p_vectorOrderAttrNameToOrderBy.length == 0) {
			v_clause = "";
			return v_clause;
		}
		v_clause = "";
		for (String v_attr : p_vectorOrderAttrNameToOrderBy) {
			if (v_clause.length() == 0) {
				v_clause += (v_attr + " ");
			} else {
				v_clause += (", " + v_attr + " ");
			}
		}

		return v_clause;
	}

	/**
	 * Gives null when no id is held, for example " DELETE FROM t WHERE id = '7' ".
	 */
	public String getStrQueryRemoveSQL() {
		String id = getStrValueOfAttribute(ID_UNIVERSAL);
		if (id == null)
			return null;
		else {
			return " DELETE FROM " + __name + " WHERE id = " + getStrLiteralSQL(id) + " ";
		}
	}

	/**
	 * Columns whose value is null are left out of SET. The id column itself is included. For id 7,
	 * nome "Ana" and a null email the result is " UPDATE t SET id =  '7' , nome =  'Ana'  WHERE id
	 * = '7' ". Returns null when no id is held.
	 */
	public String getStrQueryUpdateSQL() {

		String upd = "";

		String id = getStrValueOfAttribute(ID_UNIVERSAL);
		if (id != null) {

			for (String attrName : __listSortNameAttribute) {

				String vValue = getStrValueOfAttribute(attrName);
				if (vValue == null)
					continue;
				if (upd.length() == 0) {
					upd += attrName + " = "
							+ formatarCampoTextoParaSQL(vValue);
				} else {
					upd += ", " + attrName + " = "
							+ formatarCampoTextoParaSQL(vValue);
				}
			}
			return " UPDATE " + __name + " SET " + upd + " WHERE id = " + getStrLiteralSQL(id)
					+ " ";
		} else
			return null;

	}

	public boolean update() {
		return update(true);
	}

	/**
	 * Writes every column except id, matching the row by id. A null value is written as SQL NULL,
	 * unlike getStrQueryUpdateSQL. Returns true when at least one row changed.
	 */
	public boolean update(boolean pIsToInsertInTableSincronizador) {

		boolean vResult = false;
		String vId = getStrValueOfAttribute(ID_UNIVERSAL);
		int vNumberRowsAffected = 0;
		String vTableName = getName();
		ContentValues v_content = new ContentValues();
		for (String attrName : __listSortNameAttribute) {
			if (attrName.compareTo(ID_UNIVERSAL) == 0)
				continue;

			String vValue = getStrValueOfAttribute(attrName);
			if (vValue == null) {
				v_content.putNull(attrName);
				continue;
			}
			v_content.put(attrName, vValue);
		}
		// The values are gathered before this check, but nothing is written when no id is held.
		if (vId == null) {
			return vResult;
		}
		SQLiteDatabase v_SQLiteDatabase = null;
		try {
			Database vDatabase = getDatabase();
			if (vDatabase == null)
				return vResult;
			v_SQLiteDatabase = vDatabase.getSQLiteDatabase();
			if (v_SQLiteDatabase == null)
				return vResult;
			vNumberRowsAffected = v_SQLiteDatabase.update(vTableName,
					v_content, " " + Table.ID_UNIVERSAL + "= ?",
					new String[]{vId});
			if (vNumberRowsAffected > 0)
				return true;
			else {
				return vResult;
			}

		} catch (Exception e) {
		} finally {
			// The SQLiteDatabase handle is closed after every call, whether or not the update
			// succeeded.
			if (v_SQLiteDatabase != null)
				v_SQLiteDatabase.close();
		}
		return vResult;

	}

	/**
	 * Replaces the row's id. The old id is read first for the WHERE clause, and the attribute is
	 * then set to pNewId so that the new value appears in SET. Only non-empty attributes are
	 * written. The attribute keeps pNewId even when the method returns false, and SQLite
	 * exceptions are not caught here.
	 */
	public boolean updateId(String pNewId, boolean isToInsertInTableSynchronize) {

		boolean vResult = false;
		String vId = getStrValueOfAttribute(ID_UNIVERSAL);
		setAttrStrValue(ID_UNIVERSAL, pNewId);
		int vNumberRowsAffected = 0;
		String vTableName = getName();
		ArrayList<Attribute> vListAttrWithValue = this
				.getListAttributeWithStrValue();
		ContentValues v_content = new ContentValues();
		for (Attribute attr : vListAttrWithValue) {
			String attrName = attr.getName();

			if (attr.isEmpty())
				continue;
			String vValue = HelperString.checkIfIsNull(attr.getStrValue());
			v_content.put(attrName, vValue);
		}
		if (vId == null) {
			return vResult;
		}
		Database vDatabase = getDatabase();
		if (vDatabase == null)
			return vResult;
		SQLiteDatabase v_SQLiteDatabase = vDatabase.getSQLiteDatabase();
		if (v_SQLiteDatabase == null)
			return vResult;
		vNumberRowsAffected = v_SQLiteDatabase.update(vTableName, v_content,
				Table.ID_UNIVERSAL + "= ?", new String[]{vId});
		if (vNumberRowsAffected > 0)
			return true;
		else {
			return vResult;
		}

	}

	public String getStrQueryInsertSQL() {

		// Null unless both the column list and the value list are non-empty.
		String vCabecalho = getStrCabecalhoInsert();
		String vCorpoInsert = getStrCorpoInsert();
		return (vCabecalho == null || vCorpoInsert == null || vCabecalho.length() <= 0 || vCorpoInsert.length() <= 0) ? null
				: vCabecalho + vCorpoInsert;

	}

	/**
	 * Backtick-quoted column names that skip any autoincrement primary key even when it holds a
	 * value, for example "INSERT INTO t ( `nome` , `email` ) VALUES".
	 */
	public String getStrCabecalhoInsert() {

		String v_cabecalho = "";
		for (String vNameAttr : this.__listSortNameAttribute) {
			Attribute vAttr = this.getAttribute(vNameAttr);
			if (vAttr == null)
				continue;
			if (vAttr.isAutoIncrement()
					&& vAttr.isPrimaryKey())
				continue;

			if (v_cabecalho.length() == 0) {
				v_cabecalho += (" " + "`" + vNameAttr + "`" + " ");
			} else {
				v_cabecalho += (", " + "`" + vNameAttr + "`" + " ");
			}
		}

		return (v_cabecalho.length() <= 0) ? null : "INSERT INTO " + this.getName()
				+ " (" + v_cabecalho + ") " + "VALUES";

	}

	/**
	 * Null becomes the bare word null and an empty string stays empty. Anything else is quoted
	 * with single quotes doubled and a space on each side, so "O'Neil" gives " 'O''Neil' ".
	 */
	public static String formatarCampoTextoParaSQL(String pTexto) {

		String s = null;
		if (pTexto == null) {
			s = "null";
		} else if (pTexto.length() == 0) {
			s = "";
		} else {

			String v_strConteudoIdentado = pTexto.replace("'", "''");
			s = " '" + v_strConteudoIdentado + "' ";
		}
		return s;

	}

	/**
	 * Values in the same order and with the same skips as getStrCabecalhoInsert. "Ana" and null
	 * give "(  'Ana' , null) ".
	 */
	public String getStrCorpoInsert() {

		String v_corpo = "";
		for (String vNameAttr : this.__listSortNameAttribute) {
			Attribute vAttr = this.getAttribute(vNameAttr);
			if (vAttr == null)
				continue;
			if (vAttr.isAutoIncrement()
					&& vAttr.isPrimaryKey())
				continue;
			String vStrValue = vAttr.getStrValue();

			if (v_corpo.length() == 0) {
				v_corpo += (" " + formatarCampoTextoParaSQL(vStrValue));
			} else {
				v_corpo += (", " + formatarCampoTextoParaSQL(vStrValue));
			}
		}

		return (v_corpo.length() <= 0) ? null : "(" + v_corpo + ") ";

	}

	/**
	 * Ids come in ascending order, and a value that does not parse as an integer is added as -1.
	 * The result is null if the query fails.
	 */
	public ArrayList<Integer> getAllListId() {
		ArrayList<Integer> v_listId = null;
		try {
			// Unlike getListTable, this opens the database itself before querying.
			__database.openIfNecessary();
			SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();

			Cursor cursor = v_SQLiteDatabase.query(getName(),
					new String[]{ID_UNIVERSAL}, null, null, null,
					"", Table.ID_UNIVERSAL);

			v_listId = new ArrayList<Integer>();
			try {
				if (cursor.moveToFirst()) {

					// The isLast test stops the loop after the final row, so a successful
					// moveToNext is never needed past the end.
					do {
						String v_strValue = cursor.getString(0);
						// A value that HelperInteger.parserInt returns as null is skipped; the
						// list is ordered by id, as the query asks.
						Integer vIndex = HelperInteger.parserInt(v_strValue);
						if (vIndex != null)
							v_listId.add(vIndex);
					} while ((!cursor.isLast()) && cursor.moveToNext());
				}

			} catch (Exception ex) {
			}

			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();

		} catch (Exception ex) {
			// If the query itself fails, the result is null; cursor errors only cut the list
			// short.
			v_listId = null;
		}
		return v_listId;
	}

	public ArrayList<Table> getListTable() {
		return getListTable(null, true);
	}

	public ArrayList<Table> getListTable(
			String[] p_vectorOrderAttrNameToOrderBy) {
		return getListTable(p_vectorOrderAttrNameToOrderBy, true);
	}

	/**
	 * Returns every row that matches the non-empty attributes, each row as a new factory()
	 * instance. Returns null when the query fails.
	 */
	public ArrayList<Table> getListTable(
			String[] p_vectorOrderAttrNameToOrderBy,
			boolean pIsToSetIdCorporacao) {
		ArrayList<Table> v_listEXTDAO = null;
		SQLiteDatabase v_SQLiteDatabase = null;
		Cursor cursor = null;
		try {

			ArrayList<Attribute> v_vetorAttributeWithStrValue = getListAttributeWithStrValue();
			boolean v_validadeArg = false;
			int v_index = 0;// /////Iniciando o v_index
			ArrayList<String> vListArg = new ArrayList<String>();
			for (Attribute v_attr : v_vetorAttributeWithStrValue) {
				// The flag turns on when any attribute is non-empty. Even if every value maps to
				// null, the filtered branch is taken, with only IS NULL terms and no arguments.
				if (!v_validadeArg) {
					v_validadeArg = true;
				}
				String vStrValue = v_attr.getStrValue();
				// This skip matches the IS NULL branch in getStrQueryWhereComOsAtributos, so the
				// number of placeholders equals the number of arguments.
				if (HelperString.checkIfIsNull(vStrValue) == null)
					continue;
				vListArg.add(vStrValue);
				v_index++;
			}
			String[] v_vetorArg = new String[vListArg.size()];
			vListArg.toArray(v_vetorArg);

			v_SQLiteDatabase = __database.getSQLiteDatabase();

			// With nothing set, every row is returned in the requested order.
			if (!v_validadeArg) {

				cursor = v_SQLiteDatabase.query(getName(), null, null, null,
						null, "", getStrOrderBy(p_vectorOrderAttrNameToOrderBy));
			} else {

				String v_querWhere = getStrQueryWhereComOsAtributos(v_vetorAttributeWithStrValue);
				String vOrderBy = getStrOrderBy(p_vectorOrderAttrNameToOrderBy);
				cursor = v_SQLiteDatabase.query(getName(), null, v_querWhere,
						v_vetorArg, null, "", vOrderBy);
			}

			v_listEXTDAO = new ArrayList<Table>();
			try {
				if (cursor.moveToFirst()) {

					do {
						Table v_table = factory();

						boolean v_validade = false;
						// Filled by position, like select. An instance is kept only when at least
						// one attribute exists.
						for (int i = 0; i < __listSortNameAttribute.size(); i++) {
							String v_strNameAttr = __listSortNameAttribute
									.get(i);
							String v_strValue = cursor.getString(i);

							v_table.setAttrStrValue(v_strNameAttr, v_strValue);
							v_validade = true;
						}
						if (v_validade) {
							v_listEXTDAO.add(v_table);
						}
					} while ((!cursor.isLast()) && cursor.moveToNext());
				}

			} catch (Exception ex) {
			}

		} catch (Exception ex) {
			v_listEXTDAO = null;
		} finally {
			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();

			// This variant closes the SQLiteDatabase handle itself; the limited variant calls
			// Database.close instead.
			if ((v_SQLiteDatabase != null) && (v_SQLiteDatabase.isOpen()))
				v_SQLiteDatabase.close();
		}

		// Retorno
		return v_listEXTDAO;
	}

	/**
	 * The same as the variant without a limit, but pLimit is passed as the LIMIT clause, for
	 * example " 0,1 ". The database is opened first and closed afterwards through Database.
	 */
	public ArrayList<Table> getListTable(
			String[] p_vectorOrderAttrNameToOrderBy,
			String pLimit,
			boolean pIsToSetIdCorporacao) {
		ArrayList<Table> v_listEXTDAO = null;
		try {

			ArrayList<Attribute> v_vetorAttributeWithStrValue = getListAttributeWithStrValue();
			boolean v_validadeArg = false;
			int v_index = 0;// /////Iniciando o v_index
			ArrayList<String> vListArg = new ArrayList<String>();
			for (Attribute v_attr : v_vetorAttributeWithStrValue) {
				if (!v_validadeArg) {
					v_validadeArg = true;
				}
				String vStrValue = v_attr.getStrValue();
				if (HelperString.checkIfIsNull(vStrValue) == null)
					continue;
				vListArg.add(vStrValue);
				v_index++;
			}
			String[] v_vetorArg = new String[vListArg.size()];
			vListArg.toArray(v_vetorArg);

			__database.openIfNecessary();
			SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();

			Cursor cursor;
			if (!v_validadeArg) {

				cursor = v_SQLiteDatabase.query(getName(), null, null, null,
						null, "", getStrOrderBy(p_vectorOrderAttrNameToOrderBy), pLimit);
			} else {

				String v_querWhere = getStrQueryWhereComOsAtributos(v_vetorAttributeWithStrValue);
				String vOrderBy = getStrOrderBy(p_vectorOrderAttrNameToOrderBy);
				cursor = v_SQLiteDatabase.query(getName(), null, v_querWhere,
						v_vetorArg, null, "", vOrderBy, pLimit);
			}

			v_listEXTDAO = new ArrayList<Table>();
			try {
				if (cursor.moveToFirst()) {

					do {
						Table v_table = factory();

						boolean v_validade = false;
						for (int i = 0; i < __listSortNameAttribute.size(); i++) {
							String v_strNameAttr = __listSortNameAttribute
									.get(i);
							String v_strValue = cursor.getString(i);

							v_table.setAttrStrValue(v_strNameAttr, v_strValue);
							v_validade = true;
						}
						if (v_validade) {
							v_listEXTDAO.add(v_table);
						}
					} while ((!cursor.isLast()) && cursor.moveToNext());
				}

			} catch (Exception ex) {
			}

			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();
			__database.close();

		} catch (Exception ex) {
			// An exception before the close leaves the result null, and Database.close is not
			// reached.
			v_listEXTDAO = null;
		}

		// Retorno
		return v_listEXTDAO;
	}

	/**
	 * Returns the first matching row as a new factory() instance, or null when no row matches or
	 * something fails. Unlike the list variant, it does not close the database.
	 */
	public Table getFirstTupla(String[] p_vectorOrderAttrNameToOrderBy,
								String pLimit) {
		Table vTupla = null;
		try {

			ArrayList<Attribute> v_vetorAttributeWithStrValue = getListAttributeWithStrValue();
			boolean v_validadeArg = false;
			int v_index = 0;// /////Iniciando o v_index
			ArrayList<String> vListArg = new ArrayList<String>();
			for (Attribute v_attr : v_vetorAttributeWithStrValue) {
				if (!v_validadeArg) {
					v_validadeArg = true;
				}
				String vStrValue = v_attr.getStrValue();
				if (HelperString.checkIfIsNull(vStrValue) == null)
					continue;
				vListArg.add(vStrValue);
				v_index++;
			}
			String[] v_vetorArg = new String[vListArg.size()];
			vListArg.toArray(v_vetorArg);

			__database.openIfNecessary();
			SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();

			Cursor cursor;
			if (!v_validadeArg) {

				cursor = v_SQLiteDatabase.query(getName(), null, null, null,
						null, "", getStrOrderBy(p_vectorOrderAttrNameToOrderBy), pLimit);
			} else {

				String v_querWhere = getStrQueryWhereComOsAtributos(v_vetorAttributeWithStrValue);
				String vOrderBy = getStrOrderBy(p_vectorOrderAttrNameToOrderBy);
				cursor = v_SQLiteDatabase.query(getName(), null, v_querWhere,
						v_vetorArg, null, "", vOrderBy, pLimit);
			}

			try {
				if (cursor.moveToFirst()) {

					do {
						// so e retornada a tupla que recebeu algum atributo
						Table vTuplaLida = this.factory();

						boolean v_validade = false;
						for (int i = 0; i < __listSortNameAttribute.size(); i++) {
							String v_strNameAttr = __listSortNameAttribute
									.get(i);
							String v_strValue = cursor.getString(i);

							vTuplaLida.setAttrStrValue(v_strNameAttr, v_strValue);
							v_validade = true;
						}
						if (v_validade) {
							vTupla = vTuplaLida;
							// Leaves after the first row that received values, so any later rows
							// are not read.
							break;
						}
					} while ((!cursor.isLast()) && cursor.moveToNext());
				}

			} catch (Exception ex) {
			} finally {
				if ((cursor != null) && (!cursor.isClosed()))
					cursor.close();
			}

		} catch (Exception ex) {

		}

		// Retorno
		return vTupla;
	}

	public String getLastIdInserted() {
		String vId = null;
		try {

			String vStrTableName = getName();
			__database.openIfNecessary();
			SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();
			// Returns MAX(id) as text, which is the highest id present. An empty table gives SQL
			// NULL, read as null.
			Cursor cursor = v_SQLiteDatabase.rawQuery("SELECT MAX(" + Table.ID_UNIVERSAL + ") FROM " + vStrTableName, null);

			try {
				if (cursor.moveToFirst()) {
					vId = cursor.getString(0);
				}

			} catch (Exception ex) {
			}

			if ((cursor != null) && (!cursor.isClosed()))
				cursor.close();

		} catch (Exception ex) {
			vId = null;
		}
		// Retorno
		return vId;
	}

	/**
	 * Writes booleans as "1" or "0", the integers SQLite stores for them.
	 */
	private String getStrBooleanValue(boolean pCheck) {

		String vStrValue = null;
		if (pCheck) {
			vStrValue = "1";
		} else {
			vStrValue = "0";
		}

		return vStrValue;
	}

	/**
	 * Each normalized attribute takes its source attribute's value with the accents removed, and
	 * becomes null when the source is empty. insert and update do not call this, so derived
	 * columns are refreshed only when formatToSQLite runs first.
	 */
	private void formatInsertToSQLiteAttributoNormalizado() {
		// tratando a criacao / atualizacao dos Campos Normalizados
		for (String vAttributeName : __listSortNameAttribute) {
			Attribute vAttr = getAttribute(vAttributeName);
			if (vAttr == null)
				continue;
			if (vAttr.isNormalizado()) {
				Attribute vAttrFoiNormalizado = vAttr
						.getAttributeNormalizado();
				if (!vAttrFoiNormalizado.isEmpty()) {
					String vValue = vAttrFoiNormalizado.getStrValue();

					String vWordWithoutAccent = HelperString
							.getWordWithoutAccent(vValue);
					vAttr.setStrValue(vWordWithoutAccent);
				} else {
					vAttr.setStrValue(null);

				}
			}

		}

	}

	/***
	 * Formata os campos para adequacao ao SQLite
	 */
	public void formatToSQLite() {

		this.formatInsertToSQLiteAttributoNormalizado();

	}

	/**
	 * Binds values into the statement from getStrQueryInsert and runs it. Returns the new row id,
	 * or -1 when nothing was bound, on failure or when there is no database handle. The handle is
	 * closed afterwards.
	 */
	public long insert(boolean pIsToInsertInSynchronizeTable) {
		long vRowId = -1;
		SQLiteDatabase v_SQLiteDatabase = null;
		SQLiteStatement insertStmt = null;
		try {
			v_SQLiteDatabase = __database.getSQLiteDatabase();
			if (v_SQLiteDatabase != null) {

				String vStrQueryInsert = this.getStrQueryInsert();
				if(vStrQueryInsert == null)
					return vRowId;
				insertStmt = v_SQLiteDatabase.compileStatement(vStrQueryInsert);
				boolean vValidade = false;
				int v_index = 1;
				for (String v_strNameElement : __listSortNameAttribute) {
					Attribute v_attr = __hashNameAttributeByAttribute
							.get(v_strNameElement);
					// This skip rule is the same as in getStrQueryInsert, so placeholder number
					// v_index lines up with the column text.
					if (v_attr.isAutoIncrement()
							&& v_attr.isPrimaryKey()
							&& v_attr.isEmpty()) {
						continue;
					}
					// Placeholders are numbered from 1. The statement runs only if at least one
					// attribute reports that it bound a value.
					if (v_attr.bind(insertStmt, v_index)
							&& !vValidade) {
						vValidade = true;
					}
					v_index++;

				}
				if (!vValidade)
					return vRowId;

				Long vId = insertStmt.executeInsert();
				if (vId != -1) {
					// A successful insert puts the new row id into the id attribute, so later
					// update or remove calls find the row.
					this.setAttrStrValue(Table.ID_UNIVERSAL, vId.toString());
				}
				vRowId = vId;
			}


		} catch (Exception e) {
		} finally {
			if (insertStmt != null)
				insertStmt.close();
			if ((v_SQLiteDatabase != null) && (v_SQLiteDatabase.isOpen()))
				v_SQLiteDatabase.close();

		}
		return vRowId;

	}

	/**
	 * Insere a tupla atual na tabela
	 */
	public long insert() {
		return this.insert(true);
	}

	public abstract void procedureAfterSynchInsert(Context pContext,
												   String pOldId, String pNewId);

	/**
	 * Empties every registered attribute. Callers do this before setting the filter values that
	 * select and the list queries read.
	 */
	public void clearData() {
		for (String v_strNameElement : __listSortNameAttribute) {
			Attribute v_attr = __hashNameAttributeByAttribute
					.get(v_strNameElement);
			v_attr.clear();
		}
	}

	/**
	 * Remove todas as tuplas desta relacao
	 *
	 * @return : retorna a lista de ids removidos
	 */
	public ArrayList<Integer> removeAllTuplas() {
		ArrayList<Integer> vListId = getAllListId();
		if (vListId != null) {
			for (Integer vId : vListId) {
				if (vId == null)
					continue;
				this.remove(String.valueOf(vId), false);
			}
		}

		return vListId;
	}

	/**
	 * Builds the parameterized insert, leaving out an autoincrement primary key only while it is
	 * empty. For id (empty, autoincrement), nome and email: "INSERT INTO t (  nome,  email )
	 * VALUES (?, ?); ".
	 */
	public String getStrQueryInsert() {
		String v_strCreate = "";
		String v_strDefTotal = "";
		for (String v_strNameElement : __listSortNameAttribute) {
			Attribute v_attr = __hashNameAttributeByAttribute
					.get(v_strNameElement);
			if (v_attr.isAutoIncrement()
					&& v_attr.isPrimaryKey()
					&& v_attr.isEmpty()) {
				continue;
			}
			String v_strDef = " " + v_attr.getName();
			if (v_strDefTotal.length() > 0) {
				v_strDefTotal += (", " + v_strDef);
			} else {
				v_strDefTotal += (v_strDef);
			}
		}
		v_strCreate += ("INSERT INTO " + __name + " ( " + v_strDefTotal + " )");

		v_strDefTotal = "";
		for (String v_strNameElement : __listSortNameAttribute) {
			Attribute v_attr = __hashNameAttributeByAttribute
					.get(v_strNameElement);
			if (v_attr.isAutoIncrement()
					&& v_attr.isPrimaryKey()
					&& v_attr.isEmpty()
					)
				continue;
			if (v_strDefTotal.length() > 0) {
				v_strDefTotal += (", ?");
			} else {
				v_strDefTotal += ("?");
			}
		}
		v_strCreate += (" VALUES (" + v_strDefTotal + "); ");
		return v_strCreate;

	}

	/**
	 * Placeholders for the primary-key attributes only. TEXT columns use LIKE, so % and _ in a
	 * value act as wildcards and plain ASCII letters match in any case. Other types use =, and a
	 * null value gives IS NULL with no placeholder.
	 */
	public String getStrQueryWhereDoSelect() {
		String v_strDefTotal = "";
		ArrayList<Attribute> v_listAttrKey = getListAttributeKey();
		for (Attribute v_attr : v_listAttrKey) {
			String v_strDef = null;
			if (v_attr.getStrValue() != null) {
				Attribute.SQL_TYPE v_sqlType = v_attr.getSQLType();
				switch (v_sqlType) {
					case TEXT:
						v_strDef = v_attr.getName() + " LIKE ? ";
						break;
					default:
						v_strDef = v_attr.getName() + " = ? ";
						break;
				}

			} else {
				v_strDef = v_attr.getName() + "  IS NULL ";
			}
			if (v_strDefTotal.length() > 0) {
				v_strDefTotal += (" AND " + v_strDef);
			} else {
				v_strDefTotal += (v_strDef);
			}
		}

		return v_strDefTotal;
	}

	/**
	 * The same pattern for the given attributes, with the null test done through
	 * HelperString.checkIfIsNull to match the arguments getListTable binds. nome "Ana" (TEXT) and
	 * cidade_id_INT "3" give "nome LIKE ?  AND cidade_id_INT = ? ". A null or empty list gives
	 * null.
	 */
	public String getStrQueryWhereComOsAtributos(
			ArrayList<Attribute> p_listAttr) {
		if (p_listAttr == null)
			return null;
		if (p_listAttr.size() == 0)
			return null;
		String v_strDefTotal = "";
		for (Attribute v_attr : p_listAttr) {
			String v_strDef = null;
			if (HelperString.checkIfIsNull(v_attr.getStrValue()) != null) {
				Attribute.SQL_TYPE v_sqlType = v_attr.getSQLType();
				switch (v_sqlType) {
					case TEXT:
						v_strDef = v_attr.getName() + " LIKE ? ";
						break;
					default:
						v_strDef = v_attr.getName() + " = ? ";
						break;
				}

			} else {
				v_strDef = v_attr.getName() + "  IS NULL ";
			}
			if (v_strDefTotal.length() > 0) {
				v_strDefTotal += (" AND " + v_strDef);
			} else {
				v_strDefTotal += (v_strDef);
			}
		}

		return v_strDefTotal;
	}

	/**
	 * One index for each primary-key or foreign-key column, numbered in column order, such as
	 * "CREATE INDEX pessoa_0 ON pessoa (id ASC); ", plus the unique index if there is one. Returns
	 * null when there is nothing to create.
	 */
	public String[] getVetorStrQueryCreateIndex() {
		Integer i = 0;
		ArrayList<String> vList = new ArrayList<String>();
		for (String v_strNameElement : __listSortNameAttribute) {
			Attribute v_attr = __hashNameAttributeByAttribute
					.get(v_strNameElement);
			if ((v_attr.isPrimaryKey()) || (v_attr.isFK())) {

				String vIndex = "CREATE INDEX " + this.getName() + "_"
						+ i.toString() + " ON " + this.getName() + " ("
						+ v_strNameElement + " ASC); ";
				vList.add(vIndex);
				i++;
			}
		}
		String vStrUniqueKey = getStrUniqueKey();
		if (vStrUniqueKey.length() > 0) {
			vList.add(vStrUniqueKey);
		}

		String[] vArray = null;
		if (vList.size() > 0) {
			vArray = new String[vList.size()];
			vList.toArray(vArray);
		}
		return vArray;
	}

	public Attribute getNewAtributoNormalizado(String pStrName) {
		Attribute vAttr = getAttribute(pStrName);
		// The attribute builds its normalized companion from itself; an unknown name gives null.
		return vAttr == null ? null : vAttr.getNewAtributoNormalizado(vAttr);
	}

	public String getStrQueryCreate() {
		String v_strCreate = "";

		String v_strDefTotal = "";
		String v_strFKTotal = "";
		boolean vIsChaveDefinida = false;
		for (String v_strNameElement : __listSortNameAttribute) {
			Attribute v_attr = __hashNameAttributeByAttribute
					.get(v_strNameElement);
			String v_strDef = "";
			// An autoincrement primary key is declared inline. Any other key attributes are then
			// left out of the table's key clause.
			if (v_attr.isPrimaryKey() && v_attr.isAutoIncrement()) {
				v_strDef += v_attr.getName() + " " + v_attr.getStrSQLType();
				v_strDef += " PRIMARY KEY ";
				v_strDef += " AUTOINCREMENT ";

				vIsChaveDefinida = true;

			} else {
				v_strDef += v_attr.getName() + " "
						+ v_attr.getStrSQLDeclaration();

			}
			// An attribute whose __isNull is false gets NOT NULL, and a default is added exactly
			// as it is stored.
			if (!v_attr.__isNull) {
				v_strDef += " NOT NULL ";
			}
			if (v_attr.getStrDefault() != null) {
				v_strDef += " DEFAULT " + v_attr.getStrDefault();
			}

			if ((v_attr.getStrTableFK() != null)
					&& (v_attr.getStrAttributeFK() != null)) {

				// A FOREIGN KEY clause, with its ON UPDATE and ON DELETE actions, is added only
				// when both the referenced table and the referenced column are set. These clauses
				// go after the column and key definitions.
				String v_strFK = " FOREIGN KEY (" + v_attr.getName()
						+ ") REFERENCES " + v_attr.getStrTableFK() + " ("
						+ v_attr.getStrAttributeFK() + ")  ON UPDATE "
						+ v_attr.getStrOnUpdate() + " ON DELETE "
						+ v_attr.getStrOnDelete();
				v_strFKTotal += ", " + v_strFK;
			}
			if (v_strDefTotal.length() > 0) {
				v_strDefTotal += (", " + v_strDef);
			} else {
				v_strDefTotal += (v_strDef);
			}
		}
		String v_strKey = "";
		// /////VERIFICAR UNIQUE
		ArrayList<Attribute> v_listStrKey = getListAttributeKey();
		if (!vIsChaveDefinida) {
			// Several key attributes form a constraint named pk_primary_<table>. Exactly one
			// becomes a plain PRIMARY KEY. With no key attribute at all, get(0) throws
			// IndexOutOfBoundsException.
			if (v_listStrKey.size() > 1) {
				for (Attribute v_attr : v_listStrKey) {
					String v_strAttr = v_attr.getName();
					if (v_strKey.length() > 0) {
						v_strKey += (", " + v_strAttr);
					} else {
						v_strKey += v_strAttr;
					}
				}
				v_strKey = " CONSTRAINT pk_primary_" + getName()
						+ " PRIMARY KEY ( " + v_strKey + " ) ";
			} else {
				Attribute v_attr = v_listStrKey.get(0);
				v_strKey += " PRIMARY KEY (" + v_attr.getName() + ") ";
			}
		}

		v_strCreate += " CREATE TABLE ";

		v_strCreate += __name;
		v_strCreate += " (";
		v_strCreate += (v_strDefTotal);
		if (v_strKey.length() > 0) {
			v_strCreate += (" , " + v_strKey);
		}
		if (v_strFKTotal.length() > 0) {
			v_strCreate += (v_strFKTotal);
		}
		v_strCreate += ("); ");
		return v_strCreate;

	}

	/**
	 * Builds a unique index over all unique-key columns, corporacao_id_int included, for example
	 * "CREATE UNIQUE INDEX UNIQUE_KEY_pessoa_0 ON pessoa (nome,cpf) ". With no unique key the
	 * result is an empty string.
	 */
	public String getStrUniqueKey() {
		String vStrUniqueKey = "";
		if (__containerUniqueKey != null) {
			String vTableName = getName();
			String[] vVetorUniqueKeyAttr = __containerUniqueKey.__vetorAttr;

			// The index name always ends in _0, so each table gets at most one such index.
			String vIndexName = "UNIQUE_KEY_" + vTableName + "_" + "0";

			vStrUniqueKey = "CREATE UNIQUE INDEX " + vIndexName + " ON "
					+ vTableName + " (";

			String vStrVetorAttrUnique = "";
			for (String vAttrUniqueKey : vVetorUniqueKeyAttr) {
				if (vStrVetorAttrUnique.length() > 0) {
					vStrVetorAttrUnique += "," + vAttrUniqueKey;
				} else {
					vStrVetorAttrUnique += vAttrUniqueKey;
				}
			}
			vStrUniqueKey += (vStrVetorAttrUnique + ") ");

		}
		return vStrUniqueKey;
	}
}
