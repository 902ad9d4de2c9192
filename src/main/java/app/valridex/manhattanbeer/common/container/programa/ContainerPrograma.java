/*
 * Holds per-program settings chosen by switching on OmegaConfiguration.PROGRAM: the menu item
 * array, the program id string and the service-id lists behind the permission checks.
 * getVetorContainerClassItem picks one of two fixed item arrays, where each item pairs a label
 * string resource, FilterEntidadeActivityMobile, a text tag and an icon; ContainerMenuOption
 * searches the chosen array by that tag. Both service-id getters return null for every program, so
 * as the code stands isEmptyServicoPermitido always returns true and isServicoPermitido always
 * returns false. All state lives in static fields, and no instance is needed.
 */
package app.valridex.manhattanbeer.common.container.programa;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.filter.FilterEntidadeActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.container.AbstractContainerClassItem;
import app.valridex.manhattanbeer.common.container.ContainerClassItem;
import app.valridex.manhattanbeer.database.Database;

public class ContainerPrograma {

    public static enum TYPE_SERVICE_ID {
        SERVICE_MY_POSITION, SERVICE_TIRA_FOTO_INTERNA, SERVICE_TIRA_FOTO_EXTERNA
    }

    /**
     * The two programs that OmegaConfiguration.PROGRAM can select; every switch in this class has
     * one case for each.
     */
    public static enum TYPE_PROGRAM {
        OMEGA_COMPLETE_GUIDE, OMEGA_BEER_GUIDE
    };

    /**
     * Fixed name strings kept as public static fields that are not final, so other code can
     * reassign them at run time.
     */
    public static String PONTO_ELETRONICO = "ServicePontoEletronicoActivityMobile";
    public static String RASTREAMENTO = "ServiceRastrearActivityMobile";
    public static String CADASTROS = "ServiceCadastroActivityMobile";

    public static String CADASTRO_GERAL = "ServiceCadastroGeralActivityMobile";
    public static String CATALOGO_GERAL = "ServiceCatalogoGeralActivityMobile";
    public static String CATALOGOS = "ServiceCatalogoActivityMobile";

    public static String MONITORAMENTO_REMOTO = "ServiceMonitoramentoRemotoActivityMobile";
    public static String SINCRONIZADOR_DADOS = "ServiceSynchronizeActivityMobile";
    public static String PERMISSOES = "ServicePermissaoActivityMobile";
    public static String CONFIGURACAO = "ConfigurationActivityMobile";
    /**
     * Holds the same string as MONITORAMENTO_REMOTO, so a comparison by value cannot tell the two
     * apart.
     */
    public static String MONITORAR = "ServiceMonitoramentoRemotoActivityMobile";

    public static String SERVICO_ONLINE = "ServiceOnlineActivityMobile";

    /**
     * Returns true when the online permission list is null or has no entries. Because
     * getVetorIdServicoPermissaoOnline returns null for both programs, this method always returns
     * true.
     */
    public static boolean isEmptyServicoPermitido() {
        int[] vVetorIdServico = getVetorIdServicoPermissaoOnline();
        if (vVetorIdServico == null || vVetorIdServico.length == 0)
            return true;
        return false;
    }

    /**
     * An id is allowed when it appears in either the online list or the internal list. vValidade
     * only records whether at least one list has entries, so when both are null or empty the
     * method returns false without searching. Example: with online {3, 5} and internal null, pId 5
     * gives true and pId 4 gives false.
     */
    public static boolean isServicoPermitido(int pId) {
        int[] vVetorIdServicoInterno = getVetorIdServicoInterno();
        int[] vVetorIdServicoPermitido = getVetorIdServicoPermissaoOnline();
        boolean vValidade = false;
        if (vVetorIdServicoPermitido != null && vVetorIdServicoPermitido.length > 0) {
            vValidade = true;
        }
        if (vVetorIdServicoInterno != null && vVetorIdServicoInterno.length > 0 && !vValidade) {
            vValidade = true;
        }
        // The online list is searched first and then the internal one; the first equal id returns
        // true.
        if (vValidade) {
            if (vVetorIdServicoPermitido != null) {
                for (int id : vVetorIdServicoPermitido) {
                    if (id == pId) {
                        return true;
                    }
                }
            }
            if (vVetorIdServicoInterno != null) {
                for (int id : vVetorIdServicoInterno) {
                    if (id == pId) {
                        return true;
                    }
                }
            }
            // Reached when at least one list has entries but neither of them holds pId.
            return false;
        } else {
            return false;
        }
    }

    /**
     * Ignores db and only checks that the tag is non-null and non-empty: "bank" gives true, while
     * "" or null gives false.
     */
    public static boolean isCategoriaPermissaoPermitidaParaUsuarioLogado(
            Database db, String pTagClassPermissao) {
        if (pTagClassPermissao == null || pTagClassPermissao.length() == 0)
            return false;
        else
            return true;

    }

    /**
     * Returns the static array itself rather than a copy, so a caller that writes into it changes
     * the menu for every later lookup.
     */
    public static AbstractContainerClassItem[] getVetorContainerClassItem() {
        AbstractContainerClassItem[] vVetorContainerClassItemOmegaEmpresa = null;
        switch (OmegaConfiguration.PROGRAM) {
            case OMEGA_COMPLETE_GUIDE:
                vVetorContainerClassItemOmegaEmpresa = ContainerPrograma.__vetorContainerClassItemCatalogoOnline;
                break;
            case OMEGA_BEER_GUIDE:
                vVetorContainerClassItemOmegaEmpresa = ContainerPrograma.__vetorContainerClassItemBeerGuide;
                break;
        }
        return vVetorContainerClassItemOmegaEmpresa;

    }

    /**
     * Maps the configured program to its id string: "1" for the complete guide and "9" for the
     * beer guide.
     */
    public static String getIdPrograma() {
        String vIdPrograma = null;
        switch (OmegaConfiguration.PROGRAM) {
            case OMEGA_COMPLETE_GUIDE:
                vIdPrograma = "1";
                break;
            case OMEGA_BEER_GUIDE:
                vIdPrograma = "9";
                break;
        }
        return vIdPrograma;
    }


    // No program currently defines online permission services
    public static int[] getVetorIdServicoPermissaoOnline() {
        // Both cases break straight to the null return, which isServicoPermitido and
        // isEmptyServicoPermitido treat as having no services.
        switch (OmegaConfiguration.PROGRAM) {
            case OMEGA_COMPLETE_GUIDE:
                break;
            case OMEGA_BEER_GUIDE:
                break;
        }
        return null;
    }

    // No program currently defines internal services
    public static int[] getVetorIdServicoInterno() {
        // As with the online list, both cases end in null, so internal services never grant an id.
        switch (OmegaConfiguration.PROGRAM) {
            case OMEGA_COMPLETE_GUIDE:
                break;
            case OMEGA_BEER_GUIDE:
                break;
        }
        return null;
    }


    /**
     * Items for the complete guide, kept in this order. The third argument is the tag that
     * ContainerMenuOption compares with isEqual and also sets as the tipo_entidade NOME when it
     * looks up ids. Tags such as "hotel, hostel, motels" carry spaces and commas, so any edit here
     * must still match the stored name, or getListContainerItemComumATodosUsuarios finds no row
     * for that item.
     */
    private static AbstractContainerClassItem[] __vetorContainerClassItemCatalogoOnline = new AbstractContainerClassItem[]{

            new ContainerClassItem(R.string.permissao_bakery, FilterEntidadeActivityMobile.class, "bakery", R.drawable.bakery),
            new ContainerClassItem(R.string.permissao_bank, FilterEntidadeActivityMobile.class, "bank", R.drawable.bank),
            new ContainerClassItem(R.string.permissao_beauty_salon, FilterEntidadeActivityMobile.class, "beauty salon", R.drawable.beauty_salon),
            new ContainerClassItem(R.string.permissao_cafes_and_coffe_shops, FilterEntidadeActivityMobile.class, "cafes and coffes shops", R.drawable.coffee_shop),
            new ContainerClassItem(R.string.permissao_car_park, FilterEntidadeActivityMobile.class, "car park", R.drawable.car_park),
            new ContainerClassItem(R.string.permissao_car_workshop, FilterEntidadeActivityMobile.class, "car workshop", R.drawable.car_workshop),
            new ContainerClassItem(R.string.permissao_currecy_exchange_service, FilterEntidadeActivityMobile.class, "currency exchange service", R.drawable.currency_exchange),
            new ContainerClassItem(R.string.permissao_embassy, FilterEntidadeActivityMobile.class, "embassy", R.drawable.embassy),
            new ContainerClassItem(R.string.permissao_fast_food, FilterEntidadeActivityMobile.class, "fast food", R.drawable.fast_food),
            new ContainerClassItem(R.string.permissao_gas_station, FilterEntidadeActivityMobile.class, "gas station", R.drawable.gas_station),
            new ContainerClassItem(R.string.permissao_hospital, FilterEntidadeActivityMobile.class, "hospital", R.drawable.hospital),
            new ContainerClassItem(R.string.permissao_hotel_hostel_motels, FilterEntidadeActivityMobile.class, "hotel, hostel, motels", R.drawable.hotel),
            new ContainerClassItem(R.string.permissao_internet_cafe, FilterEntidadeActivityMobile.class, "internet cafe", R.drawable.internet_cafe),
            new ContainerClassItem(R.string.permissao_laundry_service, FilterEntidadeActivityMobile.class, "laundry service", R.drawable.laundry_service),
            new ContainerClassItem(R.string.permissao_locksmith, FilterEntidadeActivityMobile.class, "locksmith", R.drawable.locksmith),
            new ContainerClassItem(R.string.permissao_pharmacy, FilterEntidadeActivityMobile.class, "pharmacy", R.drawable.pharmacy),
            new ContainerClassItem(R.string.permissao_police_station, FilterEntidadeActivityMobile.class, "police station", R.drawable.police_station),
            new ContainerClassItem(R.string.permissao_post_office, FilterEntidadeActivityMobile.class, "post office", R.drawable.post_office),
            new ContainerClassItem(R.string.permissao_boite_bar_pub, FilterEntidadeActivityMobile.class, "boite, bar, pub", R.drawable.pub),
            new ContainerClassItem(R.string.permissao_rental_car, FilterEntidadeActivityMobile.class, "rental car", R.drawable.rental_car),
            new ContainerClassItem(R.string.permissao_steak_house_pizzeria_restaurant, FilterEntidadeActivityMobile.class, "steak house, pizzeria, restaurant", R.drawable.restaurant),
            new ContainerClassItem(R.string.permissao_shopping_mall, FilterEntidadeActivityMobile.class, "shopping mall", R.drawable.shopping_mall),
            new ContainerClassItem(R.string.permissao_supermarket, FilterEntidadeActivityMobile.class, "supermarket", R.drawable.supermarket),
            new ContainerClassItem(R.string.permissao_taxi, FilterEntidadeActivityMobile.class, "taxi", R.drawable.taxi),
            new ContainerClassItem(R.string.permissao_tourism_agency, FilterEntidadeActivityMobile.class, "tourism agency", R.drawable.travel_agency),
            new ContainerClassItem(R.string.permissao_tourist_attraction, FilterEntidadeActivityMobile.class, "tourist attraction", R.drawable.tourist_attractions)
    };

    /**
     * Items for the beer guide: the bar and restaurant entries of the complete guide, built again
     * as separate objects with the same label, tag and icon, so a tag lookup finds them in either
     * program.
     */
    private static AbstractContainerClassItem[] __vetorContainerClassItemBeerGuide = new AbstractContainerClassItem[]{
            new ContainerClassItem(R.string.permissao_boite_bar_pub, FilterEntidadeActivityMobile.class, "boite, bar, pub", R.drawable.pub),
            new ContainerClassItem(R.string.permissao_steak_house_pizzeria_restaurant, FilterEntidadeActivityMobile.class, "steak house, pizzeria, restaurant", R.drawable.restaurant)
    };


}
