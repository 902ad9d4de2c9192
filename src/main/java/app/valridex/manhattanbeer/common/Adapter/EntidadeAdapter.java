/*
 * Lists entidade rows, optionally filtered by logradouro, type id and nome, each with its distance
 * from the device's current GPS position. getListIdBySearchParameters builds a parameterized SQL
 * id query from those filters. The base class then loads each row and passes it to
 * getCustomItemListOfTable, which computes and shortens the distance. getView turns each item into
 * a striped row with name, distance, unit and favourite star, and a tap on the row opens a detail
 * screen. The filters and the location listener must be set before the list loads, so both
 * constructors tell the base class not to load and trigger loading only after assigning them.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.common.ItemList.EntidadeItemList;
import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.gps.GPSServiceLocationListener;
import app.valridex.manhattanbeer.gps.HelperGPS;
import app.valridex.manhattanbeer.listener.DetailButtonClickListener;
import app.valridex.manhattanbeer.primitivetype.HelperBoolean;
import app.valridex.manhattanbeer.primitivetype.HelperString;

import java.util.ArrayList;

public class EntidadeAdapter extends DatabaseCustomAdapter {
	private static final String TAG = "EntidadeAdapter";

	/**
	 * Loaded from the trebucbd.ttf asset and applied to the name, distance and unit views of every
	 * row.
	 */
	private Typeface customTypeFace;
	String logradouro;
    String nome;
    String idTipoEntidade;

    private static final int ID_TEXT_VIEW_NAME = R.id.nome_textview;
    private static final int ID_TEXT_VIEW_DISTANCIA = R.id.distancia_textview;
    private static final int ID_TEXT_VIEW_MEDIDA_DISTANCIA = R.id.medida_distancia_textview;
    private static final int ID_BUTTON_STAR = R.id.star_button;

	/**
	 * Source of the device position used for distances; obtained once per adapter through
	 * construct.
	 */
	GPSServiceLocationListener locationListener;

	
	public EntidadeAdapter(  Activity pActivity, String pLogradouro,  String pNome,
			String pIdTipoEntidade,   
			boolean p_isAsc)
	{
		
		// Passes false so the base class does not query yet. getListIdBySearchParameters reads
		// logradouro, nome and idTipoEntidade, and getCustomItemListOfTable reads
		// locationListener, all still unset here; loading happens at the end of this constructor.
		super(pActivity, p_isAsc, "entidade", false, "nome" ); 
		logradouro = pLogradouro;
		 locationListener = GPSServiceLocationListener.construct(pActivity);
		
		customTypeFace = Typeface.createFromAsset(pActivity.getAssets(),
				"trebucbd.ttf");    
		
		nome = pNome;
		idTipoEntidade = pIdTipoEntidade;
		super.initalizeListCustomItemList();
	}

	
	public EntidadeAdapter(  Activity pActivity, String pLogradouro,  String pNome,
			String pIdTipoEntidade,    
			boolean p_isAsc, boolean pIsToInitializeCustomItemList)
	{
		
		super(pActivity, p_isAsc, "entidade", false, "nome" ); 
		logradouro = pLogradouro;
		 locationListener = GPSServiceLocationListener.construct(pActivity);
		
		customTypeFace = Typeface.createFromAsset(pActivity.getAssets(),
				"trebucbd.ttf");    
		
		nome = pNome;
		idTipoEntidade = pIdTipoEntidade;

		// When false, the list stays empty (getCount is 0) until initalizeListCustomItemList is
		// called.
		if(pIsToInitializeCustomItemList)
			super.initalizeListCustomItemList();
	}
	
	
	@Override
	public View getView(int pPosition, View pView,ViewGroup pParent) {
		 View
         vView = null;
		 try  
	        { 
	 EntidadeItemList vItemList =  ( EntidadeItemList )getItem(pPosition);
	       	/* create a new view of my layout and inflate it in the row */
             LayoutInflater vLayoutInflater = ( LayoutInflater )__activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
             // A new row is inflated on every call; pView is never reused.
             vView = vLayoutInflater.inflate( R.layout.entidade_item_list_layout, null );            
	            
             String v_nome  = vItemList.getConteudoContainerItem("nome");
             String vStrDistancia = vItemList.getConteudoContainerItem("distancia");
             
             // The unit text comes from the milha string resource; it is set to GONE below when
             // there is no distance.
             TextView vTextViewDistanciaMedida = CreateTextView(ID_TEXT_VIEW_MEDIDA_DISTANCIA,__activity.getResources().getString(R.string.milha), vView);
             TextView vTextViewDistancia;
            
             // When the item has no distance, the low-signal message goes into the distance view
             // and the unit view is set to GONE, so no unit follows it.
             if(vStrDistancia == null || vStrDistancia.length()==0)
			{	
            	 vStrDistancia = __activity.getResources().getString(R.string.low_signal_gps);
            	  // Append mode adds the text after whatever the layout already holds in that
            	  // view.
            	  vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA, vStrDistancia, vView, true);
            	  vTextViewDistanciaMedida.setVisibility(View.GONE);
			}
            	
            else 	
            	 vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA, vStrDistancia, vView, true);
            
            TextView vTextViewNome = CreateTextView(ID_TEXT_VIEW_NAME,v_nome, vView);
          
  
            Button vFavoritoButton = (Button) vView.findViewById(ID_BUTTON_STAR);
            // The star stays visible only when is_favorito parses to true; null or false makes it
            // INVISIBLE, keeping its space.
            Boolean vValidade = HelperBoolean.valueOfStringSQL(vItemList.getConteudoContainerItem("is_favorito"));
            if(vValidade == null || !vValidade){
                vFavoritoButton.setVisibility(View.INVISIBLE);
            }

            
            // Alternating stripes: even positions (0, 2, ...) get the red drawable with white
            // text; odd positions get the white drawable and keep the layout's text colours.
            if (pPosition % 2 == 0)
        	{
        		LinearLayout vLinearLayou = (LinearLayout) vView.findViewById(R.id.search_result_main_layout);
        		vLinearLayou.setBackgroundResource(R.drawable.menu_red_england_button);
                vTextViewNome.setTextColor(Color.WHITE);
                vTextViewDistancia.setTextColor(Color.WHITE);
                vTextViewDistanciaMedida.setTextColor(Color.WHITE);



        	} else {
        	
        		LinearLayout vLinearLayou = (LinearLayout) vView.findViewById(R.id.search_result_main_layout);
        		vLinearLayou.setBackgroundResource(R.drawable.menu_white_england_button);
            }

            vTextViewNome.setTypeface(customTypeFace);
            vTextViewDistancia.setTypeface(customTypeFace);
            vTextViewDistanciaMedida.setTypeface(customTypeFace);
		    
		    // Makes the whole row clickable; a tap goes to DetailButtonClickListener with this
		    // item's id and the entidade search mode.
		    CreateLinearLayout( (LinearLayout) vView.findViewById(R.id.search_result_main_layout),new DetailButtonClickListener(__activity, vItemList.getId(), OmegaConfiguration.SEARCH_MODE_ENTIDADE) ); 
		    
		    
		    
	     } catch(Exception ex)
	     {
		     // Any failure while building the row returns a null view.
		     Log.e("SearchActivityError", "FuncionarioAdapter: getView()");
		     vView = null;
	     }
			return vView;
	}

	  @Override
	    protected ArrayList<Long> getListIdBySearchParameters(boolean pIsAsc)
	    {
		  // Only distinct ids are selected; the base class loads each full row by id afterwards.
		  String vMySQLSelectIdPrestadores = "SELECT DISTINCT p."+ EXTDAOEntidade.ID + " ";
		  String vMySQLFromTables =" FROM entidade p "   ;



		  
		  String vMySQLWhereClausule ="";
		  
		  // Arguments are added in the same order as their ? placeholders, so each filter's clause
		  // and argument must stay paired and in sequence.
		  ArrayList<String> v_listArg = new ArrayList<String>();		 
		  if(logradouro!=null){ 
			   if(vMySQLWhereClausule.length() == 0)
				{
			  	 // Text filters compare the column named by Attribute.getNomeAtributoNormalizado
			  	 // with the accent-free term wrapped in %, which is a substring match. For
			  	 // example, logradouro "Main" and nome "Bar" give two LIKE ? clauses joined by
			  	 // AND, with arguments %Main% and %Bar%.
			  	 vMySQLWhereClausule+= " p."+Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.LOGRADOURO)+" LIKE ? ";  				
				}
				else
				{
				vMySQLWhereClausule+= " AND p."+Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.LOGRADOURO)+" LIKE ? ";  
				}  
			   
				v_listArg.add('%'+HelperString.getWordWithoutAccent(logradouro)+'%');  				
			 
		  }						
			  
		  // The type filter is an exact match on the id as given, with no accent removal or
		  // wildcards.
		  if(idTipoEntidade!=null){ 
			   if(vMySQLWhereClausule.length() == 0)
				{
			  	 vMySQLWhereClausule+= " p."+EXTDAOEntidade.TIPO_ENTIDADE_ID_INT+" = ? ";
				}
				else
				{
				vMySQLWhereClausule+= " AND p."+EXTDAOEntidade.TIPO_ENTIDADE_ID_INT+" = ? ";
				}
				 
				v_listArg.add(idTipoEntidade);  				
			 
		  }
		  if(nome!=null){ 
			   if(vMySQLWhereClausule.length() == 0)
				{
			  	 vMySQLWhereClausule+= " p."+Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME)+" LIKE ? ";
				}
				else
				{
				vMySQLWhereClausule+= " AND p."+Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME)+" LIKE ? ";
				}
				 
				v_listArg.add('%'+HelperString.getWordWithoutAccent(nome)+'%');  				
			 
		  }
		
		  String v_orderBy ="";
		  
		  // An ORDER BY on the normalized name is always added, so the length check below always
		  // passes; the base class sorts again in memory.
		  if(!  pIsAsc)			 	
			   v_orderBy +=" ORDER BY p."+Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME)+" DESC";
		  else
		   	  v_orderBy +=" ORDER BY  p."+Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME)+" ASC";
		   
		  
		  
		  
		  String vMySQL =  vMySQLSelectIdPrestadores+vMySQLFromTables;
		   
			   if(vMySQLWhereClausule.length() >0)
				   vMySQL += " WHERE " + vMySQLWhereClausule;
			   if(v_orderBy.length() >0 )
				   vMySQL +=		   v_orderBy;   
			   String[] v_vetorArg = new String[ v_listArg.size()];
			   v_listArg.toArray(v_vetorArg);			   
			   
			   Cursor vCursor;
			   ArrayList<Long> v_listIdArrayToReturnList = null;
			   DatabaseGuide vDataBaseUnimed = null;
		   try{  
			   			   
			   vDataBaseUnimed = new DatabaseGuide(__activity);   
			   SQLiteDatabase v_SQLiteDatabase = vDataBaseUnimed.getSQLiteDatabase();  
			   vCursor = v_SQLiteDatabase.rawQuery(vMySQL,v_vetorArg);
			   
			   // Vetor contendo as chaves primarias da tabela
			   String[] v_vetorChave = new String[1];
			   v_vetorChave[0] = EXTDAOEntidade.ID;

			   v_listIdArrayToReturnList = vDataBaseUnimed.convertCursorToArrayListId(vCursor, v_vetorChave);
						
			   
			   
			   return v_listIdArrayToReturnList;
		   } catch(Exception ex)
		   {
			    if(ex != null)
			   	Log.e(TAG, String.valueOf(ex.getMessage()));
			    			    
			   // Returning null here makes the base class's loadData end with a null list.
			   return null;
		   }finally
		   {
			   if(vDataBaseUnimed!=null)
				   vDataBaseUnimed.close();
		   }
	}


	@Override
	public CustomItemList getCustomItemListOfTable(Table pObj) {
		CustomItemList vResultCustomItemList = null;
		Double vDistanciaEntreCoordenadas;
		// The cast requires the Table built by factoryTable for "entidade" to be an
		// EXTDAOEntidade.
		EXTDAOEntidade vEXTDAOEntidade = (EXTDAOEntidade) pObj;
		Attribute vAttrId = pObj.getAttribute(EXTDAOEntidade.ID);
		String vId = null;
		if (vAttrId != null)
			vId = vAttrId.getStrValue();
		// Rows without an id yield null and are dropped by getListCustomItemList.
		if (vId == null)
			return vResultCustomItemList;		
		


		Double latitude = locationListener.getLatitudeDouble() ;
		Double longitude = locationListener.getLongitudeDouble() ;

		Double latitudePonto = HelperGPS
				.parserCoordenadaStringToDouble(vEXTDAOEntidade.getStrValueOfAttribute(EXTDAOEntidade.LATITUDE_INT));
		Double longitudePonto = HelperGPS
				.parserCoordenadaStringToDouble(vEXTDAOEntidade.getStrValueOfAttribute(EXTDAOEntidade.LONGITUDE_INT));
		String vStrDistancia = null;
		boolean vValidadeDistancia = false;
		vDistanciaEntreCoordenadas = null;
		// A distance is computed only when both the device position and the entity's coordinates
		// are present. It is in miles or kilometres, as EXTDAOEntidade.isMile decides for this
		// activity.
		if (latitudePonto != null && longitudePonto != null && latitude != null
				&& longitude != null) {
			vValidadeDistancia = true;
			vDistanciaEntreCoordenadas = HelperGPS
					.getDistancia(latitude, longitude, latitudePonto,
							longitudePonto, EXTDAOEntidade
									.isMile(__activity));
			
		}
		 
		// A null distance leaves vStrDistancia null, so the item carries no distance text.
		if(vDistanciaEntreCoordenadas == null)
			vStrDistancia = null;
		else if(!vValidadeDistancia && vDistanciaEntreCoordenadas == null)
		{
			double vDistanciaMinima = HelperGPS.getDistanciaMinimaKMOrMile(__activity, EXTDAOEntidade
					.isMile(__activity));
			vStrDistancia= "> " + String.valueOf(vDistanciaMinima);
		}
		else
		{
			vStrDistancia=  String.valueOf(vDistanciaEntreCoordenadas);
			 
		}

		// Above 99, the decimal part is dropped: 123.456 becomes "123". Otherwise the string is
		// cut to four characters: 3.14159 becomes "3.14" and 12.345 becomes "12.3".
		if( vStrDistancia != null && vDistanciaEntreCoordenadas > 99)
		{ 
			int vIndexPonto =vStrDistancia.indexOf( ".");
			vStrDistancia = vStrDistancia.substring(0,vIndexPonto);
		}
		else if(vStrDistancia != null && vStrDistancia.length() > 4)
		{
			vStrDistancia = vStrDistancia.substring(0,4 );
		}
		
		// Builds the item from id, nome, type id, the shortened distance and the raw is_favorito
		// string, which getView parses for the star.
		vResultCustomItemList = new EntidadeItemList(
				vEXTDAOEntidade.getAttribute(EXTDAOEntidade.ID)
						.getStrValue(),
				vEXTDAOEntidade.getAttribute(EXTDAOEntidade.NOME)
						.getStrValue(),
				vEXTDAOEntidade.getAttribute(EXTDAOEntidade.TIPO_ENTIDADE_ID_INT).getStrValue(),
				null ,
				vStrDistancia,
				vEXTDAOEntidade.getAttribute(EXTDAOEntidade.IS_FAVORITO_BOOLEAN).getStrValue() );

		return vResultCustomItemList;
	}
	
	
	
}
