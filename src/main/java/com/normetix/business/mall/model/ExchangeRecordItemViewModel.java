/*
 * Turns one exchange order from the server response into a display row for the exchange record
 * list. transformModel copies the order's fields and the caller's order type into public fields.
 * The getters then build display text: a formatted time, the bean amount with a localized unit, a
 * status label chosen by order type and status, and an express tracking line. String resources are
 * read through NormetixApp's current activity on each call, so these getters need an activity to
 * be present when the row is drawn.
 */
package com.normetix.business.mall.model;

import com.normetix.base.application.NormetixApp;
import com.normetix.business.R;
import com.normetix.business.mall.model.response.ExchangeOrderListRespModel;
import com.normetix.common.utils.TimeFormatUtil;

import java.util.Date;

public class ExchangeRecordItemViewModel implements IRecordType{
	public String title = "";
	public String status;
	public String expressNumber = "";
    public String expressCompany = "";
    public long createTime;
    public double beans;
    public int type;
    public boolean isVirtual = false;
    public String failedMessage = "";
    public double orderFactAmount = 0;//实际兑换金额
    public double serviceAmount = 0;//手续费
    public String approveCode = "";

	/**
	 * The order must carry at least one item. getOrderItemList returns an empty list when there
	 * are none, and get(0) on that list throws IndexOutOfBoundsException. String fields copied
	 * from the model's getters are already "" rather than null.
	 */
	public static ExchangeRecordItemViewModel transformModel(int type,ExchangeOrderListRespModel.ExchangeOrderModel model){
	    ExchangeRecordItemViewModel viewModel = new ExchangeRecordItemViewModel();
	    viewModel.title = model.getOrderItemList().get(0).getProductItemName();
	    viewModel.status = model.getOrderStatus();
	    viewModel.expressNumber = model.getExpressNumber();
	    viewModel.expressCompany = model.getExpressCompany();
	    viewModel.createTime = model.getCreateTime();
	    viewModel.beans = model.getOrderAmount();
	    viewModel.type = type;
	    viewModel.failedMessage = model.getUserComment();
	    viewModel.orderFactAmount = model.getOrderFactAmount();
	    viewModel.serviceAmount = model.getServiceAmount();
	    viewModel.approveCode = model.getApprovedCode();
	    // Red pocket orders (type 4) count as virtual too. getStatus checks red pocket first, so
	    // for rows built here its virtual branch only handles type 3.
	    viewModel.isVirtual = type == IMallProduct.ORDER_TYPE_VIRTUAL || type==IMallProduct.ORDER_TYPE_RED_POCKET;
	    return viewModel;
    }


    public String getCreateTime(){
        return TimeFormatUtil.formatToYMDHMSWithOneBlank(new Date(this.createTime));
    }

    /**
     * The double is concatenated as Java prints it, so 100 beans become "100.0" followed by the
     * unit text.
     */
    public String getBeans(){
        // Needs a current activity from NormetixApp to load the string resource.
        return this.beans+ NormetixApp.getCurrentActivity().getResources().getString(R.string.title_credit_bean);
    }

    /**
     * Returns "" for any status a branch does not list, such as CANCELED on a virtual or physical
     * order. Red pocket orders map PROCESSING and WAIT_APPROVED to waiting, APPROVED, SEND and
     * EXCHANGED to exchanged, CANCELED to canceled, and FAILED or REJECTED to failed.
     */
    public String getStatus(){
        if(type==IMallProduct.ORDER_TYPE_RED_POCKET){
            if(this.status.equals(IMallProduct.ORDER_STATUS_PROCESSING) || this.status.equals(IMallProduct.ORDER_STATUS_WAIT_APPROVED)){
                return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_normal_wait_approve);
            }else if(this.status.equals(IMallProduct.ORDER_STATUS_APPROVED) || this.status.equals(IMallProduct.ORDER_STATUS_SEND) || this.status.equals(IMallProduct.ORDER_STATUS_EXCHANGED)){
                return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_exchanged);
            }else if(this.status.equals(IMallProduct.ORDER_STATUS_CANCELED)){
                return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_canceled);
            }if(this.status.equals(IMallProduct.ORDER_STATUS_FAILED) || this.status.equals(IMallProduct.ORDER_STATUS_REJECTED)){
                return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_exchange_failed);
            }else {
                return "";
            }
        }else if(isVirtual){
            if(this.status.equals(IMallProduct.ORDER_STATUS_APPROVED)||this.status.equals(IMallProduct.ORDER_STATUS_SEND)){
                return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_recharged);
            }else if(this.status.equals(IMallProduct.ORDER_STATUS_EXCHANGED)||this.status.equals(IMallProduct.ORDER_STATUS_PROCESSING)||this.status.equals(IMallProduct.ORDER_STATUS_WAIT_APPROVED)){
                return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_exchanged);
            } else {
                return "";
            }
        }

        if(this.status.equals(IMallProduct.ORDER_STATUS_APPROVED)){
            return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_approved);
        }else if (this.status.equals(IMallProduct.ORDER_STATUS_EXCHANGED)){
            return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_exchanged);
        }else if (this.status.equals(IMallProduct.ORDER_STATUS_PROCESSING)){
            return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_processing);
        }else if (this.status.equals(IMallProduct.ORDER_STATUS_SEND)){
            return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_express_sent);
        }else if (this.status.equals(IMallProduct.ORDER_STATUS_WAIT_APPROVED)){
            return NormetixApp.getCurrentActivity().getResources().getString(R.string.label_normal_wait_approve);
        }
        return "";
    }

    public String getExpressNumber(){
	    if(isVirtual) return "";
        // Only SEND orders show tracking, formatted as the company in brackets followed by the
        // number. For example, company "Post" and number "123" give "[Post]123".
        if(this.status.equals(IMallProduct.ORDER_STATUS_SEND)){
            return "["+this.expressCompany+"]"+this.expressNumber;
        }
        return "";
    }

    @Override
    public int getItemType() {
        // Marks this row's kind among the IRecordType items in a record list.
        return 1;
    }
}
