/*
 * Supplies ListView rows that show each TokenData's name and serial. getView inflates
 * token_listitem only when no recycled view is given and keeps a ListItemView holder in the view's
 * tag. On every call it looks up the name and serial TextViews and fills them from the list entry
 * at that position.
 */
package com.zaldalia.mod_token.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zaldalia.lib_db.TokenData
import com.zaldalia.mod_token.R

/**
 * Token列表适配器
 *
 */
class TokenListAdapter(
    //上下文
    private val mContext: Context,
    //数据源
    private val mList: List<TokenData>
) : BaseAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Any {
        return mList[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        //声明控件对象
        val listItemView: ListItemView
        val viewself: View

        //判断是否需要创建item布局
        if (convertView == null) {
            listItemView = ListItemView()

            //通过LayoutInflater（布局加载器）创建一个到item布局对象（相当于调用activity中的setContentView方法）
            //参数1：item布局文件的id
            //参数2：父级View，item布局的顶级View的属性设定
            viewself = LayoutInflater.from(mContext).inflate(R.layout.token_listitem, null)

            //将ListItemView保存到item布局的tag上，供复用时取回
            viewself.tag = listItemView
        } else {
            //通过在item布局上设置的tag属性，获取之前保存的ListItemView
            viewself = convertView
            // Recycled views come from the branch above, which set the tag, so the cast holds.
            listItemView = viewself.tag as ListItemView
        }

        //获取当前的listitem数据
        val listItemData: TokenData = mList[position]

        //初始化item界面
        listItemView.logo = viewself.findViewById<ImageView>(R.id.iv_logo)
        listItemView.name = viewself.findViewById<TextView>(R.id.tv_name)
        listItemView.name!!.setText(listItemData.name)
        listItemView.sn = viewself.findViewById<TextView>(R.id.tv_sn)
        // The serial is shown after a fixed "SN：" prefix that uses a full-width colon.
        listItemView.sn!!.setText("SN：" + listItemData.serial)
        return viewself
    }

    /**
     * 列表Item
     *
     */
    class ListItemView {
        var logo: ImageView? = null
        var name: TextView? = null
        var sn: TextView? = null
        var rl: RelativeLayout? = null
    }
}
