/*
 * Shows a searchable, letter-indexed list of countries or states passed in through the intent and
 * returns the picked entry to the caller. onCreate runs initViews, which creates the comparator
 * and wires the side bar, then initData, which copies the entries with a first letter, sorts them,
 * binds the adapter, picks country or state mode and hooks up search and item clicks. Each change
 * in the search box calls filterData, which rebuilds the shown list from countryEntities. A tap on
 * an entry sets the result and finishes.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityCountriesBinding;
import com.dalvitro.dalvitro.utils.PinyinComparator;
import com.dalvitro.dalvitro.utils.PinyinUtils;
import com.dalvitro.dalvitro.view.SideBar;
import com.dalvitro.dalvitro.view.adapter.SortAdapter;
import com.garrivan.domain.entity.CountryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountriesActivity extends BaseActivity {

    /**
     * Master list of copied entries that initData sorts once. Every search filters this list, and
     * an empty search shows it directly.
     */
    List<CountryEntity> countryEntities=new ArrayList<>();
    SortAdapter adapter;
    LinearLayoutManager manager;
    private PinyinComparator pinyinComparator;
    ActivityCountriesBinding countriesBinding;

    public String state;
    public String  country;

    /**
     * Chooses the result code on an item tap: true gives 122 for a country, false gives 123 for a
     * state.
     */
    boolean isCuntry=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countries);
        countriesBinding= DataBindingUtil.setContentView(this, R.layout.activity_countries);
        // initViews must come first, because initData sorts with pinyinComparator, which initViews
        // creates.
        initViews();
        initData();


    }
    public void initViews() {
      pinyinComparator = new PinyinComparator();
      countriesBinding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A position of -1 is skipped, so the list stays where it is.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

    }

    public void initData() {
        country = getIntent().getStringExtra("country");
        state=getIntent().getStringExtra("state");
        countryEntities= filledData( (List<CountryEntity>)getIntent().getSerializableExtra("serinfo"));

        // 根据a-z进行排序源数据
        Collections.sort(countryEntities, pinyinComparator);
        countriesBinding.include01.ibBack.setOnClickListener(v -> finish());
        manager= new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        countriesBinding.mRecyclerView.setLayoutManager(manager);
        adapter = new SortAdapter(this,countryEntities);
        countriesBinding.mRecyclerView.setAdapter(adapter);
        // Country mode needs country to be non-null and either non-empty or paired with a
        // non-empty isSelect extra. For example, country "" with isSelect "1" still enters it and
        // shows an empty current label.
        if ((!TextUtils.isEmpty(country)||!TextUtils.isEmpty(getIntent().getStringExtra("isSelect")))&&country!=null){
            isCuntry=true;
            countriesBinding.tvCurrent01.setText(country);
            adapter.updateSelect(country);
            countriesBinding.include01.tvTitle.setText(getString(R.string.country));
        }

        // The state check runs second, so when both extras are non-empty the screen ends in state
        // mode with result code 123.
        if (!TextUtils.isEmpty(state)){
            isCuntry=false;
            countriesBinding.tvCurrent01.setText(state);
            adapter.updateSelect(state);
            countriesBinding.include01.tvTitle.setText(getString( R.string.state));

        }

        countriesBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据输入框输入值的改变来过滤搜索
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,  int position) {
                // Marks the tapped entry's value as selected, redraws the list, and returns that
                // value and its label from adapter.mData.
                adapter.isSelect=adapter.mData.get(position).value;
                adapter.notifyDataSetChanged();
                Intent intent=new Intent();
                intent.putExtra("value",adapter.isSelect);

                intent.putExtra("label",adapter.mData.get(position).label);
                if (isCuntry){
                    setResult(122,intent);
                    finish();
                }else{
                    setResult(123,intent);
                    finish();
                }

            }
        });

    }

    /**
     * 为RecyclerView填充数据
     */
    private List<CountryEntity> filledData(List<CountryEntity>countrys) {
        List<CountryEntity> mSortList = new ArrayList<>();

        // Builds new entries that carry only label, value and a section letter; the objects from
        // the intent are not modified.
        for(int i=0;i<countrys.size();i++){
            CountryEntity sortModel = new CountryEntity();
            sortModel.label=countrys.get(i).label;
            sortModel.value=countrys.get(i).value;
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(countrys.get(i).label);
            String sortString;
            //大小写转换
            if (pinyin.length() > 1) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }else {
                sortString=pinyin.toUpperCase();
            }
            // Anything that is not a single letter A to Z, such as "1" or an empty string, is
            // filed under "#".
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            }else{
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
       return  mSortList;
    }

    /**
     * 根据关键字过滤国家
     */
    private void filterData(String filterStr){
        List<CountryEntity> filterDataList = new ArrayList<>();
        boolean isShowAll=false;

        // An empty query passes the master list itself, not a copy, and shows the
        // current-selection labels again. isShowAll tells the adapter that this is the full list.
        if (TextUtils.isEmpty(filterStr)){
            filterDataList = countryEntities;
            isShowAll=true;
            countriesBinding.tvCurrent.setVisibility(View.VISIBLE);
            countriesBinding.tvCurrent01.setVisibility(View.VISIBLE);
        }else{
            countriesBinding.tvCurrent.setVisibility(View.GONE);
            countriesBinding.tvCurrent01.setVisibility(View.GONE);
            filterDataList.clear();
            for(CountryEntity sortModel : countryEntities){
                String name = sortModel.label;
                // An entry matches when its label contains the query as typed, or when
                // getFirstSpell of the label starts with the query as is, lowercased or
                // uppercased. For example, a first spell "ZG" matches the query "zg" through the
                // lowercased form.
                if(name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        //不区分大小写
                        ||PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        ||PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        ){
                    filterDataList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDataList, pinyinComparator);
        adapter.updateList(filterDataList,isShowAll);
    }



}
