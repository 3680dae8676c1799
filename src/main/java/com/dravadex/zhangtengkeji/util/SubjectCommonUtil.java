/*
 * Grades quiz answers and converts exercise records between local and network bean types.
 * getUserAnswerCorrectFlag decides correctness by topic type. getUserAnswerScore looks up the
 * topic's points in the paper-topic table and awards all of them, none, or a share. Both rely on
 * getRightCount for fill-in topics, where the answers for several blanks are joined with "&&" and
 * the alternatives for one blank with "|". The conversion methods copy fields by serialising one
 * bean to JSON and parsing it as the other type, then set sync flags on the copy; input that
 * CheckUtil.isEmpty rejects yields null.
 */
package com.dravadex.zhangtengkeji.util;

import com.dravadex.zhangtengkeji.database.bean.TikuPaperTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatch;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopicNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExercise;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswer;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.TikuPaperTopicDao;
import com.dravadex.zhangtengkeji.view.typeEnum.TopicType;

import java.math.BigDecimal;
import java.util.List;

public class SubjectCommonUtil {
    
    /**
     * 判断用户答案是否正确
     * @param tc
     * @param userAnswer 
     * @return
     */
    public static boolean getUserAnswerCorrectFlag(TikuTopic tc,String userAnswer) {
        // Radio, multiple, undefined and true/false topics need exact string equality with the
        // stored answer. An answer-type topic is correct for any non-empty reply. A filling topic
        // is correct when at least one blank matches. Any other type stays false.
        boolean rightFlag = false;
        TopicType typeEnum = TopicType.getTypeByName(tc.getTopic_type());
        if (typeEnum == TopicType.TOPIC_TYPE_RADIO ||
                typeEnum == TopicType.TOPIC_TYPE_MULTIPLE ||
                typeEnum == TopicType.TOPIC_TYPE_UNDEFINED ||
                typeEnum == TopicType.TOPIC_TYPE_TRUE_FALSE) {
            // The stored answer must be non-null because equals is called on it; a null userAnswer
            // simply gives false.
            rightFlag = tc.getAnswer().equals(userAnswer);
        } else if(typeEnum == TopicType.TOPIC_TYPE_ANSWER){
            rightFlag = CheckUtil.isNotEmpty(userAnswer);
        } else if (typeEnum == TopicType.TOPIC_TYPE_FILLING) {
            int rightCount = getRightCount(tc, userAnswer);
            if (rightCount > 0) {
                rightFlag = true;
            }
        }
        return rightFlag;
    }

    /**
     * 计算用户答题分数
     * @param tc
     * @param userAnswer 
     * @return
     */
    public static double getUserAnswerScore(DaoSession mDaoSession,int batchid,TikuTopic tc,String userAnswer){
        TopicType typeEnum = TopicType.getTypeByName(tc.getTopic_type());
        // 此题总分
        double totalScore = 0.00D;
        // Finds the topic's points in the paper-topic rows matching the topic's remote id and
        // paper id batchid, keeping only the first row. With no row or no score, totalScore stays
        // 0, so every answer then scores 0.
        List<TikuPaperTopic> out = mDaoSession.getTikuPaperTopicDao().queryBuilder().where(TikuPaperTopicDao.Properties.Topic_id.eq(tc.getRemote_id()), TikuPaperTopicDao.Properties.Paper_id.eq(batchid)).limit(1).list();
        if (CheckUtil.isNotEmpty(out)) {
            if (CheckUtil.isNotEmpty(out.get(0).getTopic_score())) {
                totalScore = out.get(0).getTopic_score();
            }
        }
        // 最终分数
        double finalScore = 0.00D;
        if (typeEnum == TopicType.TOPIC_TYPE_RADIO ||
                typeEnum == TopicType.TOPIC_TYPE_MULTIPLE ||
                typeEnum == TopicType.TOPIC_TYPE_UNDEFINED ||
                typeEnum == TopicType.TOPIC_TYPE_TRUE_FALSE ||
                typeEnum == TopicType.TOPIC_TYPE_ANSWER) {
            // These types are all-or-nothing, so an answer-type topic earns full points for any
            // non-empty reply.
            if(getUserAnswerCorrectFlag(tc,userAnswer)){
                finalScore = totalScore;
            }
        } else if (typeEnum == TopicType.TOPIC_TYPE_FILLING) {
            int rightCount = getRightCount(tc, userAnswer);
            // Splits the stored answer into blanks so the points can be shared equally among them.
            String[] answers = tc.getAnswer().split("&&");
            double score = 1;
            if(CheckUtil.isNotEmpty(answers)){
                // Worked example: 5 points and stored answer "a&&b&&c" give three blanks; with two
                // blanks right, the score is 5 / 3 * 2 = 3.333…, which HALF_UP rounding to one
                // decimal turns into 3.3.
                score = totalScore / (double)answers.length*(double)rightCount;
                BigDecimal bigDecimal = new BigDecimal(score).setScale(1,BigDecimal.ROUND_HALF_UP);
                score = bigDecimal.doubleValue();
            }
            finalScore = score;
        }
        return finalScore;
    }

    /**
     * Splits the user's reply into per-blank segments and counts the blanks that match. For stored
     * answer "a&&b|c" and reply "a&&c", the blanks are [a, b|c], the slots become [a, c], and both
     * match, so the count is 2.
     */
    public static int getRightCount(TikuTopic tc, String userAnswer) {
        int rightCount = 0;
        String [] answer = tc.getAnswer().split("&&");
        String [] userAnswers = new String[answer.length];
        // The whole reply starts in the last slot. Each loop pass moves the text before the next
        // "&&" into the next front slot and keeps the rest in the last slot.
        userAnswers[answer.length-1] = userAnswer;
        int i = 0;
        String temp;
        while (userAnswers[answer.length-1].indexOf("&&") != -1) {
            if(answer.length == 1){
                userAnswers[i++] = userAnswers[answer.length-1];
            } else {
                int index = userAnswers[answer.length-1].indexOf("&&");
                temp = userAnswers[answer.length-1].substring(0,index);
                userAnswers[i++] = temp;
                userAnswers[answer.length-1] = userAnswers[answer.length-1].substring(index + 2);
            }
        }

        // Slots the reply did not fill stay null and never match. Because the final segment always
        // lands in the last slot, a reply "x" against three blanks is compared only with the third
        // blank.
        if (userAnswers.length > 0 && answer.length > 0) {
            for (int j = 0; j < answer.length && j < userAnswers.length; j++) {
                String maskword = answer[j];
                // Alternatives are split only when "|" appears after the first character; the
                // split pattern is escaped because split takes a regex.
                if (maskword.indexOf("|") > 0) {//处理多个答案的情况
                    String[] maskwords = maskword.split("\\|");
                    for (int l = 0; l < maskwords.length; l++) {
                        maskword = maskwords[l];
                        if (maskword.equals(userAnswers[j])) {
                            rightCount++;
                        }
                    }
                } else {//处理单个答案的情况
                    if (maskword.equals(userAnswers[j])) {
                        rightCount++;
                    }
                }
            }
        }
        return rightCount;
    }
    public static TikuUserExerciseNet tikuUserExercise2TikuUserExerciseNet(TikuUserExercise te){

        TikuUserExerciseNet ten;

        if(CheckUtil.isEmpty(te)){
            ten = null;
        } else {
            // The JSON round trip copies the fields whose names match in both types. The copy then
            // gets syncFlag 1 and isNet 0; the other local-to-network converters below do the
            // same.
            String json =  JsonUtil.bean2Json(te);
            ten = JsonUtil.json2Bean(json, TikuUserExerciseNet.class);
            ten.setSyncFlag(1);
            ten.setIsNet(0);
        }

        return ten;
    }

    public static TikuUserExercise tikuUserExerciseNet2TikuUserExercise(TikuUserExerciseNet te){

        TikuUserExercise ten;

        if(CheckUtil.isEmpty(te)){
            ten = null;
        } else {
            String json =  JsonUtil.bean2Json(te);
            // This network-to-local direction sets only syncFlag and leaves isNet as copied.
            ten = JsonUtil.json2Bean(json, TikuUserExercise.class);
            ten.setSyncFlag(1);
        }

        return ten;
    }

    public static TikuUserBatchNet tikuUserBatch2TikuUserBatchNet(TikuUserBatch te){

        TikuUserBatchNet ten;

        if(CheckUtil.isEmpty(te)){
            ten = null;
        } else {
            String json =  JsonUtil.bean2Json(te);
            ten = JsonUtil.json2Bean(json, TikuUserBatchNet.class);
            ten.setSyncFlag(1);
            ten.setIsNet(0);
        }

        return ten;
    }

    public static TikuUserBatchTopicNet tikuUserBatchTopic2TikuUserBatchTopicNet(TikuUserBatchTopic te){

        TikuUserBatchTopicNet ten;

        if(CheckUtil.isEmpty(te)){
            ten = null;
        } else {
            String json =  JsonUtil.bean2Json(te);
            ten = JsonUtil.json2Bean(json,TikuUserBatchTopicNet.class);
            ten.setSyncFlag(1);
            ten.setIsNet(0);
        }

        return ten;
    }

    public static TikuUserExerciseAnswerNet tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(TikuUserExerciseAnswer te){

        TikuUserExerciseAnswerNet ten;

        if(CheckUtil.isEmpty(te)){
            ten = null;
        } else {
            String json =  JsonUtil.bean2Json(te);
            ten = JsonUtil.json2Bean(json, TikuUserExerciseAnswerNet.class);
            ten.setSyncFlag(1);
            ten.setIsNet(0);
        }

        return ten;
    }
}
