/*
 * Holds size-chart data: a default country, the supported countries, and one list of CountrySize
 * per table row.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class SizeChart implements Serializable {

    public String id;
    public String defaultCountry;
    public List<String> supportCountries;
    public List<List<CountrySize>> countryAndSizesList;

}
