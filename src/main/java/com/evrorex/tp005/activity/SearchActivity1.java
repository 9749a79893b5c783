/*
 * Lets the user pick a search category from a grid and type a keyword, then opens that category's
 * list screen with the keyword. processLogic asks the server for the category list under the tag
 * "1". onFinish parses the reply into mList, preselects the first entry and binds ClassfyAdapter1
 * to the grid. Taps on the grid change moduleid and the highlighted tile, and search reads
 * moduleid to choose which screen to start. The highlight index lives in the activity's
 * selectedPosition, which the inner adapter both writes and reads.
 */
package com.evrorex.tp005.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.bean.ProductClassfyBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.util.ImageLoadUtil;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex20638ys.templte.R;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity1 extends BaseActivity {

	private EditText et_keyword;
	private TextView sousuo_title;
	/**
	 * Search text as cleaned by search; refreshList also sends it.
	 */
	private String keyword = "";
	private String order = "";
	/**
	 * Category list; stays null until a tag "1" reply longer than six characters arrives, and the
	 * grid has no adapter, so no tiles to tap, until then.
	 */
	private List<ProductClassfyBean> mList;
	private MyGridView left_gv;
	private ClassfyAdapter1 mListViewAdapter;
	/**
	 * Index of the highlighted grid tile, shared with ClassfyAdapter1; the start value 0 matches
	 * the first entry that onFinish preselects.
	 */
	private int selectedPosition = 0;
	private MCResource res;
	/**
	 * Module id of the chosen category; it stays "" until the list loads, and search opens nothing
	 * while it is empty.
	 */
	private String moduleid = "";
	private int page = 1;
	private int pagesize = 10;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_search1"));
	}

	@Override
	protected void initView() {
		et_keyword = (EditText) this.findViewById(res.getViewId("et_keyword"));
		sousuo_title = (TextView) findViewById(res.getViewId("sousuo_title"));
		left_gv = (MyGridView) findViewById(res.getViewId("left_gv"));

	}

	@Override
	protected void setOnClickListener() {
		left_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Makes the tapped category the search target and shows its name as the title;
				// notifyDataSetChanged then redraws the tiles against the new selectedPosition.
				ProductClassfyBean bean = mList.get(position);
				moduleid = bean.getModuleid();
				sousuo_title.setText(bean.getName());
				mListViewAdapter.setSelection(position);
				mListViewAdapter.notifyDataSetChanged();
			}
		});

	}

	public void goBack(View v) {
		finish();
	}

	@Override
	protected void processLogic() {
		// The last argument "1" is the tag onFinish checks before parsing the category list.
		request = HttpFactory.getClass(this, this, "sybt2", "1");
		request.setDebug(true);
	}

	private void refreshList() {
		// page is turned into text by concatenation, so 1 is sent as "1"; this request carries the
		// tag "list".
		request = HttpFactory.getSearch1(this, this, "header_search", keyword, page
				+ "", order, "list");
		request.setDebug(true);
	}

	public void search(View v) {
		// Removes every space, not just those at the ends, so " red shoe " becomes "redshoe".
		keyword = et_keyword.getText().toString().trim().replaceAll(" ", "");
		if (!TextUtils.isEmpty(keyword)) {
			// Each known module id maps to one list screen, and each screen receives the same
			// three extras: the module id as mpid, the keyword, and a fixed results title. An id
			// outside these eight values starts nothing.
			if (moduleid.equals("16")) {
				Intent mIntent = new Intent(this, ProductActivity4.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			} else if(moduleid.equals("6")){
				Intent mIntent = new Intent(this, QiuGouActivity2.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			} else if(moduleid.equals("7")){
				Intent mIntent = new Intent(this, HangQingActivity2.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			} else if(moduleid.equals("8")){
				Intent mIntent = new Intent(this, ZhanHuiActivity2.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			} else if(moduleid.equals("22")){
				Intent mIntent = new Intent(this, ZhaoShangActivity2.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			} else if(moduleid.equals("13")){
				Intent mIntent = new Intent(this, PinPaiActivity2.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			}else if(moduleid.equals("9")){
				Intent mIntent = new Intent(this, RenCaiActivity2.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			}else if(moduleid.equals("12")){
				Intent mIntent = new Intent(this, TuKuActivity2.class);
				mIntent.putExtra("mpid", moduleid);
				mIntent.putExtra("keyword", keyword);
				mIntent.putExtra("catname", "搜索结果");
				startActivity(mIntent);
			}
		} else {
			// A keyword that is empty after stripping spaces only shows a prompt.
			alertToast("请输入关键字");
		}
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success && "1".equals(threadName)) {
			// Reset first, so a short reply leaves mList empty rather than holding the previous
			// list.
			mList = new ArrayList<ProductClassfyBean>();
			// Replies of six characters or fewer are treated as holding no categories. Otherwise
			// the first category becomes the default search target, matching the initial
			// selectedPosition of 0.
			if (respond.length() > 6) {
				mList = JSON.parseArray(respond, ProductClassfyBean.class);
				ProductClassfyBean bean2 = mList.get(0);
				sousuo_title.setText(bean2.getName());
				this.moduleid = bean2.getModuleid();
				mListViewAdapter = new ClassfyAdapter1(mList, this);
				left_gv.setAdapter(mListViewAdapter);
			}
		}
	}

	public void scan(View v) {
		Intent intent = new Intent();
		intent.setClass(SearchActivity1.this, CaptureActivity.class);
		startActivity(intent);
	}
	/**
	 * Grid adapter that draws each category as a name tile and highlights the tile at the
	 * activity's selectedPosition.
	 */
	public class ClassfyAdapter1 extends BaseAdapter {

		private List<ProductClassfyBean> list;
		private Context context;
		private ProductClassfyBean bean1;
		private LayoutInflater inflater;
		private ImageLoadUtil loadUtil;
		private boolean isclick = false;

		public ClassfyAdapter1(List<ProductClassfyBean> list, Context context) {
			this.list = list;
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			loadUtil = new ImageLoadUtil();
		}

		@Override
		public int getCount() {
			// A null list shows an empty grid.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the bean; the click handler reads mList directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Only stores the index; the caller must call notifyDataSetChanged for the grid to
		 * repaint.
		 */
		public void setSelection(int position) {
			selectedPosition = position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new tile is inflated on every call, so no text, colour or visibility carries over
			// from an earlier tile.
			View view = inflater.inflate(R.layout.item_main_grid4_4, null);
			TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
			LinearLayout tel_rl = (LinearLayout) view.findViewById(R.id.tel_rl);
			bean1 = list.get(position);
			// A category without a name gets its title hidden, which leaves a blank tile.
			if (TextUtils.isEmpty(bean1.getName())) {
				title_tv.setVisibility(View.GONE);
			} else {
				title_tv.setText(bean1.getName());
			}
			// The selected tile gets white text on corners_bg19; every other tile gets black text
			// on corners_bg17.
			if (selectedPosition == position) {
				title_tv.setTextColor(Color.WHITE);
				tel_rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.corners_bg19));
			} else {
				title_tv.setTextColor(Color.BLACK);
				tel_rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.corners_bg17));
			}
			return view;
		}
	}
}
