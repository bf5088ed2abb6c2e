/*
 * Backs GXT component state with one JSON object stored as a per-user setting named settingName.
 * loadFromPage reads the JSON from a page element and loadFromServer fetches it via
 * getUserSetting; both end in loadValues, which fills valueMap. setValue and clearKey change that
 * map and then send the whole map back through setUserSetting. Until a load has run, or the server
 * call has answered, valueMap is null, so getValue returns null and changes are dropped.
 */
package com.novell.ncs.admin.client.utils;

import com.extjs.gxt.ui.client.core.FastMap;
import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.js.JsonConverter;
import com.extjs.gxt.ui.client.state.Provider;
import com.extjs.gxt.ui.client.widget.Info;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.novell.ncs.admin.client.services.ClusterServiceAsync;
import com.novell.ncs.admin.shared.resources.NCSStrings;

import java.util.Map;

public class NcsStateProvider extends Provider {
    private NCSStrings strings = NCSStrings.instance;

    private Map<String, Object> valueMap;
    private String settingName;
    private ClusterServiceAsync clusterService;

    public NcsStateProvider(String settingName, ClusterServiceAsync clusterService) {
        this.settingName = settingName;
        this.clusterService = clusterService;
    }

    public void loadFromPage() {
        String valuesFromPage = getValuesFromPage(settingName);
        loadValues(valuesFromPage);
    }

    /**
     * Looks up the element with id 'userprefs_' plus settingName and returns its value, or null
     * when there is none, which loadValues turns into an empty map.
     */
    private native String getValuesFromPage(String settingName)/*-{
		var elem = $doc.getElementById('userprefs_' + settingName);
		if (elem) {
			return elem.value;
		}
		return null;
    }-*/;


    public void loadFromServer() {
        clusterService.getUserSetting(settingName, "", new AsyncCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadValues(result);
            }

            @Override
            public void onFailure(Throwable err) {
                // valueMap stays as it was, so if nothing had loaded before, later setValue and
                // clearKey calls are ignored.
                Info.display(strings.infoTitle(), MessageUtils.format(strings
                        .errorCantLoadSetting(), settingName));
            }
        });
    }

    /**
     * Makes a rendering grid keep its state under the key. The grid restores that state itself as it
     * renders (hidden columns, widths, and the column order its doApplyStoreState reads), so its
     * state id must already be the key then.
     */
    public void loadForGridComponent(String key, Grid<BeanModel> grid, ClusterServiceAsync clusterService) {
        grid.setStateId(key);
        grid.setStateful(true);
    }

    private void loadValues(String jsonValues) {
        if (jsonValues != null) {
            try {
                valueMap = (Map<String, Object>) JsonConverter.decode(jsonValues);
            } catch (IllegalArgumentException ex) {
                // Parsing exception
            }
        }

        // Runs even after null input or a decode failure, so a loaded provider always has a map;
        // on a failed decode an earlier map is kept rather than replaced.
        if (valueMap == null) {
            valueMap = new FastMap<Object>();
        }
    }

    protected String getValue(String key) {
        // Values are cast to String, matching what setValue stores.
        return valueMap == null ? null : (String) valueMap.get(key);
    }

    protected void clearKey(String key) {
        if (valueMap != null) {
            valueMap.remove(key);
            updateUserConfig();
        }
    }

    protected void setValue(String key, String value) {
        if (valueMap != null) {
            valueMap.put(key, value);
            updateUserConfig();
        }
    }

    /**
     * Each change re-encodes and uploads the entire map, not just the changed key; a failed save
     * only shows a notice while the in-memory map keeps the change.
     */
    private void updateUserConfig() {
        Object json = JsonConverter.encode(valueMap);

        clusterService.setUserSetting(settingName, json.toString(), new AsyncCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onFailure(Throwable err) {
                Info.display(strings.infoTitle(), MessageUtils.format(strings.errorCantSaveSetting(),
                        settingName));
            }
        });
    }
}
