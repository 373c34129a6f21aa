/*
 * Declares the stored user data as four typed getter and setter pairs, each getter returning what
 * its setter last wrote, plus one call that wipes everything. The implementation below keeps each
 * pair under its own preference key and commits every write at once.
 */
package com.belteno.android.app.Preference;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Commit;
import com.baoyz.treasure.Preferences;
import com.belteno.android.app.bean.ThirdLoginUserInfo;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

/*
使用偏好设置来记录用户的登陆信息
 */
@Preferences
public interface UserPreference {
    public UserInfo getUser();
    @Commit
    public void setUser(UserInfo userInfo);

    public List<CityVoList> getCity();
    @Commit
    public void setCity(List<CityVoList> cityVoList);

    public ThirdLoginUserInfo getThirdLogin();
    @Commit
    public void setLoginThread(ThirdLoginUserInfo loginUserInfo);

    public UserVipPlusInfo getInfo();
    @Commit
    public void setVipUser(UserVipPlusInfo userVipPlusInfo);

    @Clear
    void clear();
}
