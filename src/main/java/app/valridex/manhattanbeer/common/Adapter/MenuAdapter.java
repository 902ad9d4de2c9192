/*
 * Builds the menu list rows from the tipo_entidade table. One id is collected for each program
 * container whose tag has a matching row. Each id is then turned back into a MenuItemList holding
 * the container's localized name, drawable id and click listener, and getView draws that item in a
 * row whose background cycles red, white, blue, white. All lookups use the shared DatabaseGuide
 * field, which is opened in the constructor and closed after the base class builds its item list
 * and at the end of each id query.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.FactoryMenuActivityMobile;
import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.common.ItemList.MenuItemList;
import app.valridex.manhattanbeer.common.container.AbstractContainerClassItem;
import app.valridex.manhattanbeer.common.container.ContainerMenuOption;
import app.valridex.manhattanbeer.common.container.programa.ContainerPrograma;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;
import app.valridex.manhattanbeer.primitivetype.HelperInteger;

import java.util.ArrayList;

public class MenuAdapter extends CustomAdapter {
	private static final int ID_TEXT_VIEW_IMAGEVIEW = R.id.menu_imageview;
	private static final int ID_TEXT_VIEW_TEXTVIEW = R.id.menu_textview;

	DatabaseGuide db = null;
	FactoryMenuActivityMobile activity;
	

	public String nomeTagAtual;
	public String idPermissaoAtual;

	/**
	 * Opens the database before the base class builds its item list and closes it right after;
	 * pNomeTagAtual is only stored.
	 */
	public MenuAdapter(FactoryMenuActivityMobile pActivity, String pNomeTagAtual) {
		super(pActivity, false, false, false, null);
		activity = pActivity;
		this.nomeTagAtual = pNomeTagAtual;
			
		db = new DatabaseGuide(context);
		
		super.initalizeListCustomItemList();
		this.db.close();

	}
	@Override
	public void finalize() {
		try {
			
			db.close();
			try {
				super.finalize();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Exception ex) {

		}
	}
	/**
	 * Inflates a new row view on each call. A missing item, a missing drawable id or any exception
	 * yields null instead of a view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		try {
						
			MenuItemList vMenuItemList = (MenuItemList) (getItem(position));
			if (vMenuItemList == null)
				return null;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View vView = inflater.inflate(R.layout.menu_item_list_layout, null);
			
			// Backgrounds repeat every four rows: position 0 red, 1 white, 2 blue, 3 white, so
			// position 6 (6 % 4 = 2) is blue.
			if(position %4 == 0)
				((LinearLayout) vView
					.findViewById(R.id.menu_lineLayout)).setBackgroundResource(R.drawable.menu_red_england_button);
			else if(position %4 == 2)
				((LinearLayout) vView
						.findViewById(R.id.menu_lineLayout)).setBackgroundResource(R.drawable.menu_blue_england_button);
			else
				((LinearLayout) vView
						.findViewById(R.id.menu_lineLayout)).setBackgroundResource(R.drawable.menu_white_england_button);
				
			TextView vTextViewTitle = CreateTextView(ID_TEXT_VIEW_TEXTVIEW,vMenuItemList
					.getConteudoContainerItem(MenuItemList.TEXTVIEW), vView, false);	
			
			if(vTextViewTitle != null){
				// Only the red and blue rows switch the title to white; the white rows keep the
				// layout's text colour.
				if(position % 4 == 0 || position %4 == 2 )
					vTextViewTitle.setTextColor(Color.WHITE);
			}
			// The drawable resource id is stored in the item as a string. If it is not numeric,
			// parserInt gives -1, getDrawable throws and the row is not rendered.
			Integer vIdDrawable = HelperInteger.parserInt(vMenuItemList.getConteudoContainerItem(MenuItemList.DRAWABLE)); 
			if(vIdDrawable == null)
				return null;
			ImageView vImageView = (ImageView) vView.findViewById(ID_TEXT_VIEW_IMAGEVIEW);	
			Drawable vDrawable = context.getResources().getDrawable(vIdDrawable);
			vImageView.setImageDrawable(vDrawable);
			// The same listener goes on the whole row and on the image, so a tap on either runs
			// the container's action.
			View.OnClickListener vOnClick = vMenuItemList.getClickListener();
			if(vOnClick != null){
				vView.setOnClickListener(vOnClick);
				vImageView.setOnClickListener(vOnClick);
			}			
		
			return vView;

		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * Walks the program containers in array order and, for each tag, reads the first tipo_entidade
	 * row whose NOME equals that tag. Tags with no row are skipped, so the ids follow the
	 * container array. One DAO object is reused, and its NOME value is overwritten on each pass.
	 * Errors are logged, and the ids gathered so far are still returned.
	 */
	@Override
	protected ArrayList<Integer> getListIdBySearchParameters(boolean pIsAsc) {
		ArrayList<Integer> vListRetorno = new ArrayList<Integer>();

		try {
			EXTDAOTipoEntidade vObjTipoEntidade = new EXTDAOTipoEntidade(db);
			AbstractContainerClassItem[] vVetor = ContainerPrograma.getVetorContainerClassItem();
			for(int i = 0; i < vVetor.length; i++){
				AbstractContainerClassItem vContainer = vVetor[i];			
				String vTag = vContainer.getTag();
				vObjTipoEntidade.setAttrStrValue(EXTDAOTipoEntidade.NOME, vTag);
				Table vTupla = vObjTipoEntidade.getFirstTupla();
				if(vTupla != null){
					String vIdTipoEntidade_STR = vTupla.getStrValueOfAttribute(EXTDAOTipoEntidade.ID);
					vListRetorno.add(HelperInteger.parserInt(vIdTipoEntidade_STR));
				}
			}				
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SearchActivityError", String.valueOf(e.getMessage()));
		}finally{
			db.close();
		}
		return vListRetorno;
	}

	/**
	 * Reverses the id lookup: it selects the tipo_entidade row by id and maps its NOME to a menu
	 * container. It then builds the item from the container's name, its drawable id (stored as
	 * text, which getView parses back) and a click listener bound to the activity. Returns null
	 * when the row, the container or the drawable id is missing.
	 */
	@Override
	public CustomItemList getCustomItemListOfTable(Integer pId) {
		MenuItemList vMenuItemList = null;
		EXTDAOTipoEntidade vEXTDAOTipoEntidade = new EXTDAOTipoEntidade(db);
		String vStrId = String.valueOf(pId);
		if(vStrId != null){
			vEXTDAOTipoEntidade.setAttrStrValue(EXTDAOTipoEntidade.ID, vStrId);
			if (vEXTDAOTipoEntidade.select()) {
				String vTag  = vEXTDAOTipoEntidade.getStrValueOfAttribute(EXTDAOTipoEntidade.NOME);
				AbstractContainerClassItem vContainer = ContainerMenuOption.getContainerItem(vTag);
				
				if(vContainer != null){
					String vNome = vContainer.getNome(context);
					Integer vIdDrawable = vContainer.getDrawableId();
					if(vIdDrawable != null){
						String vStrDrawable = String.valueOf(vIdDrawable);
						vMenuItemList = new MenuItemList(vStrId, vStrDrawable, vNome, vContainer.getOnClickListener(activity)); 
					}
				}
			}
		}		

		return vMenuItemList;

	}


}
