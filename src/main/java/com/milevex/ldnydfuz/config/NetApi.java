package com.milevex.ldnydfuz.config;

import com.milevex.ldnydfuz.bean.AppVersionbean;
import com.milevex.ldnydfuz.bean.BankInfobean;
import com.milevex.ldnydfuz.bean.BankListbean;
import com.milevex.ldnydfuz.bean.CashRecordListbean;
import com.milevex.ldnydfuz.bean.FinishListbean;
import com.milevex.ldnydfuz.bean.GetStatusInfobean;
import com.milevex.ldnydfuz.bean.HomeBannerBean;
import com.milevex.ldnydfuz.bean.IncomeDetailbean;
import com.milevex.ldnydfuz.bean.InstallerInfobean;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.bean.MyIncomebean;
import com.milevex.ldnydfuz.bean.NewTaskbean;
import com.milevex.ldnydfuz.bean.RepairListbean;
import com.milevex.ldnydfuz.bean.SelectSystemSettingbean;
import com.milevex.ldnydfuz.bean.SkillListbean;
import com.milevex.ldnydfuz.bean.SystemListbean;
import com.milevex.ldnydfuz.bean.UpdateServiceStatusbean;
import com.milevex.ldnydfuz.bean.UserLoginbean;
import com.milevex.ldnydfuz.bean.WaitServicebean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The server's API, relative to AppConfig.SERVER_URL. Every call is a POST; the login token goes in
 * the "token" header, and a parameter map goes as a JSON body (so arrays such as serviceSkillIds
 * stay arrays and null values are left out).
 */
public interface NetApi {
    //登录
    @POST("api/user/login")
    Call<UserLoginbean> PostUserLogin(@Body Map<String, Object> map);

    //注册
    @POST("api/user/register")
    Call<LdnsmNodatebean> Postregister(@Body Map<String, Object> map);

    //发送短信验证码
    @POST("api/user/sendSms")
    Call<LdnsmNodatebean> PostsendSms(@Body Map<String, Object> map);

    //更换手机号
    @POST("api/user/changePhone")
    Call<LdnsmNodatebean> changePhone(@Header("token") String token, @Body Map<String, Object> map);

    //修改登录密码
    @POST("api/user/changePwd")
    Call<LdnsmNodatebean> changePwd(@Header("token") String token, @Body Map<String, Object> map);

    //校验支付密码短信验证码
    @POST("api/user/checkPayPwdSms")
    Call<LdnsmNodatebean> getSmsPayPwd(@Header("token") String token, @Body Map<String, Object> map);

    //设置支付密码
    @POST("api/user/setPayPwd")
    Call<LdnsmNodatebean> setPayPwd(@Header("token") String token, @Body Map<String, Object> map);

    //修改支付密码
    @POST("api/user/updatePayPwd")
    Call<LdnsmNodatebean> updatePayPwd(@Header("token") String token, @Body Map<String, Object> map);

    //安装工状态信息
    @POST("api/installer/statusInfo")
    Call<GetStatusInfobean> GetinstallerInfo(@Header("token") String token);

    //我的认证信息
    @POST("api/installer/info")
    Call<InstallerInfobean> GetminstallerInfo(@Header("token") String token);

    //技能列表
    @POST("api/installer/skillList")
    Call<SkillListbean> GetSkillListbean(@Header("token") String token);

    //安装工认证
    @POST("api/installer/authInstaller")
    Call<LdnsmNodatebean> PostAuthInstaller(@Header("token") String token, @Body Map<String, Object> map);

    //流动服务认证
    @POST("api/installer/authService")
    Call<LdnsmNodatebean> authService(@Header("token") String token, @Body Map<String, Object> map);

    //切换接单状态
    @POST("api/installer/updateServiceStatus")
    Call<UpdateServiceStatusbean> updateServiceStatus(@Header("token") String token);

    //上报位置
    @POST("api/installer/updatePosition")
    Call<LdnsmNodatebean> updatePosition(@Header("token") String token, @Body Map<String, Object> map);

    //更换头像
    @POST("api/installer/updateAvatar")
    Call<LdnsmNodatebean> updateAvatar(@Header("token") String token, @Body Map<String, Object> map);

    //首页广告
    @POST("api/home/advertiseList")
    Call<HomeBannerBean> GetServiceAdvertiseList(@Header("token") String token);

    //系统设置（客服电话）
    @POST("api/system/setting")
    Call<SelectSystemSettingbean> selectSystemSetting(@Header("token") String token);

    //系统消息
    @POST("api/system/messageList")
    Call<SystemListbean> selectSystemList(@Header("token") String token, @Body Map<String, Object> map);

    //App版本
    @POST("api/system/appVersion")
    Call<AppVersionbean> selectAppVersion(@Header("token") String token, @Body Map<String, Object> map);

    //意见反馈
    @POST("api/system/feedback")
    Call<LdnsmNodatebean> postAddFeedBack(@Header("token") String token, @Body Map<String, Object> map);

    //新任务
    @POST("api/task/newTask")
    Call<NewTaskbean> postnewTask(@Header("token") String token);

    //接单/拒单/取消/开始服务
    @POST("api/task/serviceStatus")
    Call<LdnsmNodatebean> ServiceStatus(@Header("token") String token, @Body Map<String, Object> map);

    //待服务任务
    @POST("api/task/waitService")
    Call<WaitServicebean> PostwaitServiceList(@Header("token") String token);

    //服务中任务
    @POST("api/task/serviceIng")
    Call<NewTaskbean> postserviceIngList(@Header("token") String token);

    //任务的维修选项
    @POST("api/task/repairList")
    Call<RepairListbean> getRepairList(@Header("token") String token, @Body Map<String, Object> map);

    //修改维修选项
    @POST("api/task/updateRepairList")
    Call<LdnsmNodatebean> updateRepairList(@Header("token") String token, @Body Map<String, Object> map);

    //完成服务
    @POST("api/task/offerFinish")
    Call<LdnsmNodatebean> offerFinish(@Header("token") String token, @Body Map<String, Object> map);

    //已完成任务
    @POST("api/task/finishList")
    Call<FinishListbean> finishList(@Header("token") String token, @Body Map<String, Object> map);

    //我的收入
    @POST("api/income/myIncome")
    Call<MyIncomebean> myIncome(@Header("token") String token);

    //收入明细
    @POST("api/income/record")
    Call<IncomeDetailbean> record(@Header("token") String token, @Body Map<String, Object> map);

    //提现明细
    @POST("api/income/cashRecordList")
    Call<CashRecordListbean> cashRecordList(@Header("token") String token, @Body Map<String, Object> map);

    //申请提现
    @POST("api/income/cashApply")
    Call<LdnsmNodatebean> cashApply(@Header("token") String token, @Body Map<String, Object> map);

    //提现银行卡信息
    @POST("api/bank/bankInfo")
    Call<BankInfobean> bankInfo(@Header("token") String token, @Body Map<String, Object> map);

    //银行卡列表
    @POST("api/bank/bankList")
    Call<BankListbean> bankList(@Header("token") String token, @Body Map<String, Object> map);

    //添加银行卡
    @POST("api/bank/addBankInfo")
    Call<LdnsmNodatebean> addBankInfo(@Header("token") String token, @Body Map<String, Object> map);

    //删除银行卡
    @POST("api/bank/deleteBankInfo")
    Call<LdnsmNodatebean> deleteBankInfo(@Header("token") String token, @Body Map<String, Object> map);
}
