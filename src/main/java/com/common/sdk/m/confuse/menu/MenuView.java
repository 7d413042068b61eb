/*
 * Builds a menu panel from the MenuConfig items and routes taps on its buttons. getView builds the
 * container on first use through bindItems, which inflates one button per item with a title, a
 * badge and an icon. The icon is loaded from the item's image URL through ImageUtil, or else from
 * a drawable whose name is a fixed prefix plus the item's iconName. Each button is tagged with its
 * link or iconName, and onClick reads that tag. One tag starts an account switch once session data
 * is present. Tags with a certain prefix are passed to LinkHandler.
 */
package com.common.sdk.m.confuse.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.ImageUtil;
import com.common.sdk.m.confuse.login.AccountManager;
import com.common.sdk.m.confuse.session.SessionHolder;
import com.common.sdk.m.confuse.link.LinkHandler;
import com.common.sdk.open.utils.C;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuView implements View.OnClickListener {

    private ViewGroup container;
    private Map<String, String> labels = new HashMap<>();
    private Activity activity;
    public MenuView(Activity activity) {
        this.activity = activity;
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
        labels.put(C.o(""), C.o(""));
    }


    /**
     * 获取菜单对象
     */
    public synchronized View getView() {
        // The container is null only until the first bind; synchronized so concurrent callers do
        // not both build it.
        if(container==null){
            bindItems(MenuConfig.getInstance(activity).items);
        }
        return container;
    }

    /**
     * 菜单点击事件
     */
    @Override
    public void onClick(View v) {
        try {
            // The tag was set in bindItems to the item's link or, without one, its iconName.
            String name = (String) v.getTag();
            if(C.o("").equals(name)){
                //判空用户信息
                if(SessionHolder.currentUser == null){
                    Toast.makeText(activity,CommonUtil.getStringByName(C.o(""), activity),Toast.LENGTH_SHORT).show();
                    return;
                }
                if(SessionHolder.sessionInfo == null){
                    Toast.makeText(activity, CommonUtil.getStringByName(C.o(""), activity),Toast.LENGTH_SHORT).show();
                    return;
                }
                AccountManager.getInstance().userSwitch(activity,SessionHolder.currentUser);
            }else if(!TextUtils.isEmpty(name) && name.startsWith(C.o(""))){
                LinkHandler.handle(activity, name);
            }
        }catch (Exception e){
            // Any failure, including a tag that is not a String, is logged and the tap does
            // nothing.
            e.printStackTrace();
        }

    }

    /**
     * 为容器绑定按钮数据
     */
    public void bindItems(List<MenuItem> items){
        try {
            // A reused container is emptied first, so rebinding replaces the buttons instead of
            // appending to them.
            if(container==null){

                int layout = getResourceId(C.o(""),C.o(""), activity);

                container = (ViewGroup) View.inflate(activity, layout, null);
            }else{
                //移除View中的所用子控件
                container.removeAllViews();
            }
            // A null or empty list hides the panel and skips the layout checks below.
            if(items==null || items.isEmpty()){
                container.setVisibility(View.GONE);
                return;
            }
            for (MenuItem item : items) {
                if(item == null){
                    continue;
                }
                // Each item gets its own try, so one failing item is skipped while the rest are
                // still added.
                try {
                    //初始化按钮视图
                    int layout = getResourceId(C.o(""),C.o(""), activity);
                    View view = View.inflate(activity, layout, null);
                    final ImageView icon = view.findViewById(getResourceId(C.o(""),C.o(""), activity));
                    ImageView badge=view.findViewById(getResourceId(C.o(""),C.o(""), activity));
                    TextView tv = view.findViewById(getResourceId(C.o(""),C.o(""), activity));
                    if(TextUtils.isEmpty(item.title)){
                        tv.setVisibility(View.GONE);
                    }else{
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(item.title);
                    }
                    badge.setVisibility(item.showIcon?View.VISIBLE:View.GONE);
                    //数据为空，加载默认按钮图标
                    if(!TextUtils.isEmpty(item.imageUrl)){
                        // Loads asynchronously; the callback sets the bitmap on the captured icon
                        // view, and a failure leaves the icon untouched.
                        ImageUtil.getInstance(activity).loadImage(item.imageUrl, new ImageUtil.ImageCallback() {

                            @Override
                            public void onSuccess(Bitmap image, String url) {
                                try {
                                    icon.setImageBitmap(image);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail(String reason) {

                            }
                        });
                    }else{
                        try{
                            // For example, iconName "x" looks up a drawable named by the fixed
                            // prefix followed by "x".
                            icon.setImageResource(getResourceId(C.o("")+item.iconName,C.o(""), activity));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    //按钮内容绑定
                    if(!TextUtils.isEmpty(item.link)){
                        view.setTag(item.link);
                    }else{
                        view.setTag(item.iconName);
                    }
                    view.setOnClickListener(this);
                    //菜单视图绑定布局参数
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    container.addView(view, params);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //设置容器的显示隐藏
            if(container.getChildCount() > 0){
                container.setVisibility(View.VISIBLE);
            }else{
                container.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves a resource id by its name and type through CommonUtil.
     */
    private int getResourceId(String name, String type, Context cxt) {
        return CommonUtil.getResourcesID(name, type, cxt);
    }
}
