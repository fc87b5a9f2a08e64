/*
 * Repository base that turns the inherited retrofit instance into a HospitalApiService; each
 * getApiService() call creates a new proxy.
 */
package com.obdavia.hospital.core.base;

import com.obdavia.hospital.core.api2.HospitalApiService;
import com.melvarex.base.BaseNetwork;

public class BaseRepository extends BaseNetwork {

    /**
     * 获取 api service
     *
     * @return api service
     */
    public HospitalApiService getApiService() {
        //获取HospitalApiService
        return retrofit.create(HospitalApiService.class);
    }
}
