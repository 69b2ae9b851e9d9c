// Stands in for the RongCloud IM SDK's IRongCoreCallback: the core client's callback types.
package io.rong.imlib;

import io.rong.imlib.model.PagingQueryResult;
import java.util.List;

public interface IRongCoreCallback {

    /** Results arrive through onCallback, which hands them to onSuccess. */
    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);

        /**
         * The stub uses the int as a position in its short enum, while the SDK looks error codes
         * up by their numeric value.
         */
        public void onFail(int errorCode) {
            onError(IRongCoreEnum.CoreErrorCode.values()[errorCode]);
        }

        public void onCallback(T t) {
            onSuccess(t);
        }
    }

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    interface PageResultCallback<T> {
        void onSuccess(PagingQueryResult<T> result);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    interface ExamineCreateGroupCallback {
        void onSuccess(IRongCoreEnum.CoreErrorCode processCode);

        void onError(IRongCoreEnum.CoreErrorCode errorCode, List<String> errorKeys);
    }

    interface SubscribeEventCallback<T> {
        void onSuccess();

        void onError(int errorCode, T failedUserIds);
    }
}
