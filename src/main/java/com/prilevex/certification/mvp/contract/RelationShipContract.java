/*
 * MVP contract whose model loads the relationship label list and whose view displays it through
 * showRelationShips.
 */
package com.prilevex.certification.mvp.contract;

import com.prilevex.certification.model.RelationShipList;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

public interface RelationShipContract {

    interface Model extends IModel {

        Observable<BasePgyModel<RelationShipList>> getRelationShipList();

    }

    interface View2 extends LoadingView {

        void showRelationShips(RelationShipList result);

    }

}
